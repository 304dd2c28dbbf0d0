/*
 * Stand-in: the tooltip API that MainActivity was written against, handed on to the served
 * com.tomergoldst.tooltips library, which has other names and no setTextAppearance.
 */
package tooltips;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import com.tomergoldst.tooltips.ToolTip;

public class Tooltip {

	final ToolTip toolTip;

	Tooltip(ToolTip toolTip) {
		this.toolTip = toolTip;
	}

	public static class Builder {

		private final Context context;
		private final ToolTip.Builder builder;

		public Builder(Context context, View anchor, ViewGroup root, String text, int position) {
			this.context = context;
			builder = new ToolTip.Builder(context, anchor, root, text, position);
		}

		public Builder setAlign(int align) {
			builder.setAlign(align);
			return this;
		}

		public Builder setBackgroundColor(int color) {
			builder.setBackgroundColor(color);
			return this;
		}

		public Builder setGravity(int gravity) {
			builder.setGravity(gravity);
			return this;
		}

		/** Takes the style's text colour, and its text size in sp. */
		public Builder setTextAppearance(int style) {
			TypedArray a = context.obtainStyledAttributes(style,
					new int[]{android.R.attr.textSize, android.R.attr.textColor});
			builder.setTextSize(Math.round(a.getDimension(0, 0) / context.getResources().getDisplayMetrics().scaledDensity));
			builder.setTextColor(a.getColor(1, 0));
			a.recycle();
			return this;
		}

		public Tooltip build() {
			return new Tooltip(builder.build());
		}
	}
}
