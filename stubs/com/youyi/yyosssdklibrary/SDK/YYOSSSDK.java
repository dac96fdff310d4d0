// Replacement for the outside file-store library (YYOSSSDK): a folder on this machine, named by the
// Java system property "yyoss.dir", is the store; its sub-folders are the store's folders. A loopback
// HTTP server (127.0.0.1) that this class starts serves the files, so the urls it lists download them.
package com.youyi.yyosssdklibrary.SDK;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YYOSSSDK {

    /** The system property naming the store's folder on this machine. */
    public static final String DIR_PROPERTY = "yyoss.dir";

    private static final YYOSSSDK ourInstance = new YYOSSSDK();
    private HttpServer mServer;

    public static YYOSSSDK getInstance() {
        return ourInstance;
    }

    private YYOSSSDK() {
    }

    public enum FileEnum {
        File
    }

    public interface OnOssSearchListener {
        void result(boolean b, String s, List<FileBean> list);
    }

    public static class FileBean {
        private String fileName;
        private String url;

        public FileBean(String fileName, String url) {
            this.fileName = fileName;
            this.url = url;
        }

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Lists the files of one store folder, sorted by name. The folder is on this machine, so the
     * answer comes at once, on the calling thread.
     */
    public void searchList(FileEnum fileEnum, String folder, OnOssSearchListener listener) {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.isEmpty()) {
            listener.result(false, "未设置文件存储目录（" + DIR_PROPERTY + "）", null);
            return;
        }
        File[] files = new File(dir, folder).listFiles();
        if (files == null) {
            listener.result(false, "没有找到文件夹：" + folder, null);
            return;
        }
        Arrays.sort(files);
        List<FileBean> list = new ArrayList<>();
        try {
            int port = startServer();
            for (File file : files) {
                if (file.isFile()) {
                    list.add(new FileBean(file.getName(), "http://127.0.0.1:" + port + "/"
                            + encode(folder) + "/" + encode(file.getName())));
                }
            }
        } catch (IOException e) {
            listener.result(false, "文件服务启动失败：" + e.getMessage(), null);
            return;
        }
        listener.result(true, "查询成功", list);
    }

    private static String encode(String name) throws IOException {
        return URLEncoder.encode(name, "UTF-8").replace("+", "%20");
    }

    /** Starts the loopback server once; it serves the files under the store folder set at request time. */
    private synchronized int startServer() throws IOException {
        if (mServer == null) {
            mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            mServer.createContext("/", exchange -> {
                File file = new File(System.getProperty(DIR_PROPERTY, ""), exchange.getRequestURI().getPath());
                if (!file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    byte[] body = Files.readAllBytes(file.toPath());
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            });
            mServer.setExecutor(null);
            mServer.start();
        }
        return mServer.getAddress().getPort();
    }
}
