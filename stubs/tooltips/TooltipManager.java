/* Stand-in: hands MainActivity's tooltip calls on to the served com.tomergoldst.tooltips library. */
package tooltips;

import android.view.View;

import com.tomergoldst.tooltips.ToolTipsManager;

public class TooltipManager {

	private final ToolTipsManager manager = new ToolTipsManager();

	public void show(Tooltip tooltip) {
		manager.show(tooltip.toolTip);
	}

	public void dismiss(View anchor) {
		manager.findAndDismiss(anchor);
	}
}
