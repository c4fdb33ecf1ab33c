/*
 * Groups integer resource id constants by kind in nested holder classes.
 */
package com.talsaro.buildinfo;

/*
 * 描述: 资源id常量
 */

public final class ResourceIds
{
    public static final class ColorIds
    {
        public static final int but_white = 0x24020000;
        public static final int notifc_context = 0x24020001;
    }

    /**
     * Holds no style ids.
     */
    public static final class StyleIds
    {}
}
