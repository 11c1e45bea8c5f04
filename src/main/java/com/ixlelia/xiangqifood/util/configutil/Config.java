package com.ixlelia.xiangqifood.util.configutil;

/**
 * 配置类
 * 
 * 服务器地址: 系统属性 xiangqifood.server (例如 http://127.0.0.1:8123), 每次调用时读取; 未设置时用调用方给出的默认地址。
 *
 */
public class Config {
    public static String getServer(String defaultServer) {
        return System.getProperty("xiangqifood.server", defaultServer);
    }
}
