package com.ixlelia.xiangqifood.util.configutil;

/**
 * 配置类
 * 
 *
 */
public class Config {
}
