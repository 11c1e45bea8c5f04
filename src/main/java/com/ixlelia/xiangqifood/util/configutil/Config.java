package com.ixlelia.xiangqifood.util.configutil;

/**
 * 配置类
 * 服务器地址: 系统属性 xiangqifood.server (例如 http://127.0.0.1:8123), 每次调用时读取;
 * 未设置时用调用方给出的默认地址。
 *
 */
public class Config {
    /**
     * 服务器地址的系统属性名
     */
    public static final String SERVER = "xiangqifood.server";

    /**
     * 当前服务器地址(末尾不带"/")
     *
     * @param defaultServer 未设置系统属性时使用的地址
     */
    public static String getServer(String defaultServer) {
        String server = System.getProperty(SERVER);
        if (server == null || server.trim().isEmpty()) {
            server = defaultServer;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }
}
