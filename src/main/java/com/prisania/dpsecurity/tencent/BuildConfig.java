package com.prisania.dpsecurity.tencent;

/**
 * 自动生成的常量配置类
 */
public final class BuildConfig {
	public static final boolean DEBUG = true;
}
