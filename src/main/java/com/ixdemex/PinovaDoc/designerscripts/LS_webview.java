/*
 * Sets the scale rate, lets LayoutBuilder scale every view, then makes wwwebview cover the whole
 * area: left and top are 0, and width and height equal the given dimensions.
 */
package com.ixdemex.PinovaDoc.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_webview {

    public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        views.get("wwwebview").vw.setLeft((int) (0d + width * 0));
        views.get("wwwebview").vw.setWidth((int) ((width * 1) - (width * 0)));
        views.get("wwwebview").vw.setTop((int) (0d + height * 0));
        views.get("wwwebview").vw.setHeight((int) ((height * 1) - (height * 0)));
    }
}
