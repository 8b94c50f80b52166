// Stand-in for the wallpaper server named in com.example.util.Constant: on 127.0.0.1, it answers api.php,
// api.php?latest=N and the images under categories/ and images/thumbs/ from a folder of <category>/<file>.
package com.example.server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.*;

public class WallpaperServer {

    /** Starts it on a free port; each request's raw path goes to requests. */
    public static HttpServer start(File folder, List<String> requests) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            requests.add(uri.getRawPath());
            try {
                String path = uri.getPath();
                byte[] body = path.endsWith("/api.php") ? api(folder, uri.getQuery()).getBytes("UTF-8")
                        : Files.readAllBytes(new File(folder, path.replaceFirst(".*?/(categories|thumbs)/", "")).toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (Exception e) {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String api(File folder, String query) throws Exception {
        JSONArray categories = new JSONArray(), latest = new JSONArray();
        List<File> images = new ArrayList<>();
        File[] folders = folder.listFiles();
        Arrays.sort(folders);
        for (File category : folders) {
            File[] files = category.listFiles();
            Arrays.sort(files);
            images.addAll(Arrays.asList(files));
            categories.put(new JSONObject().put("category_name", category.getName())
                    .put("category_image", category.getName() + "/" + files[0].getName()));
        }
        if (query == null) {
            return new JSONObject().put("HDwallpaper", categories).toString();
        }
        images.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File image : images.subList(0, Math.min(images.size(), Integer.parseInt(query.replace("latest=", ""))))) {
            latest.put(new JSONObject().put("category_name", image.getParentFile().getName()).put("image", image.getName()));
        }
        return new JSONObject().put("HDwallpaper", latest).toString();
    }
}
