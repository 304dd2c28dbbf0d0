/*
 * Stand-in for the remote config server behind https://app-config.example/api/v1/rates, which
 * can't be had here: an HTTPS server on this machine that serves, at that path, the JSON file it
 * is given, read anew on each request. stubs/hosts points app-config.example at 127.0.0.1 and
 * stubs/config-server.p12 holds its self-signed certificate (password "changeit"); both are named
 * by JVM settings in pom.xml. Run by hand: java -cp target/classes configserver.ConfigServer FILE
 */
package configserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ConfigServer {

	public static HttpsServer start(int port, Path file) throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/config-server.p12")) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/api/v1/rates", exchange -> {
			byte[] body = Files.readAllBytes(file);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(443, Paths.get(args[0]));
	}
}
