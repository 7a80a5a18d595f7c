package velmeLor.util;

import java.awt.Font;

/**
 * Provide platform specific attributes
 * <p> Title: VelmeLor</p>
 */
public final class PlatformUtils {
	/**Platform specific OS codes*/
	public final static byte WINDOWS = 1;
	public final static byte LINUX = 10;
	public final static byte MAC_OS = 20;
	public final static byte SOLARIS = 30;

	/**Default constructor*/
	public PlatformUtils(){}

	/**
	 * Gets the current running platform
	 * @return <b>byte</b> - found current platform
	 */
	public static byte getPlatform()
	{

		// The order of checks matters: any name containing "WIN" counts as Windows, any name
		// containing "MAC" counts as Mac OS, and everything else counts as Linux, so SOLARIS is
		// never returned here.
		String osName = System.getProperty("os.name").toUpperCase();
		if (osName.indexOf("WIN") != -1) {
			return WINDOWS;
		}
		else if (osName.indexOf("MAC") != -1) {
			return MAC_OS;
		}
		else
			return LINUX;
	}

	/**
	 * Gets the platform specific monospaced font
	 * @param fontsize int
	 * @param style int
	 * @return Font
	 */
	public static Font getPlatformSpecificFont(int fontsize, int style) {
		switch (getPlatform()) {
			case WINDOWS:
				return new Font("Courier New", style, fontsize);
			case LINUX:
				return new Font("Monospaced", style, fontsize);
			case MAC_OS:
				return new Font("Courier", style, fontsize);
			default:
				return new Font("Monospaced", style, fontsize);
		}
	}

	/**
		* Gets the platform specific monospaced font
		* @return Font
		*/
	public static Font getPlatformSpecificFont() {
		// The no-argument and boolean versions both use a size of 14.
		return getPlatformSpecificFont(14, Font.PLAIN);
	}

	/**
		* Gets the platform specific monospaced font
		* @param bold boolean
		* @return Font
		*/
	public static Font getPlatformSpecificFont(boolean bold) {
		if (bold)
			return getPlatformSpecificFont(14, Font.BOLD);
		else
			return getPlatformSpecificFont(14, Font.PLAIN);
	}
}
