/*
 * Positions six named views held in a LinkedHashMap of LayoutBuilder wrappers. LS_general hands
 * every view to LayoutBuilder.scaleAll. Each size-named method instead sets left, top, width and
 * height from fractions of the width and height arguments, building two rows of paired views with
 * btnspremi and btnotkazi side by side below them. Most views are placed by reading back the
 * integer bounds of a view already set earlier in the same method, so the order of statements is
 * part of the layout. Every method starts with setScaleRate(0.3).
 */
package com.ixdemex.PinovaDoc.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_postavke {

    /**
     * Sets no explicit bounds: after setting the rate to 0.3 it lets LayoutBuilder.scaleAll adjust
     * every view in the map, and no other method here calls scaleAll.
     */
    public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}

    /**
     * Stacks the two field rows with no vertical gap, each 0.2 of height tall, and puts the button
     * row 0.05*height below them. Every views.get must find its key, because a missing name
     * returns null and the following .vw access throws a NullPointerException.
     */
    public static void LS_1066x592_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The (int) cast truncates, so with height 592 the top is 0.15*592 = 88.8, stored as 88.
views.get("lblusername").vw.setTop((int)(0d + height *0.15));
views.get("lblusername").vw.setHeight((int)((height*0.35) - (height*0.15)));
// edtusername shares lblusername's vertical band, so both views in the row have identical top and
// height.
views.get("edtusername").vw.setTop((int)(0d + height *0.15));
views.get("edtusername").vw.setHeight((int)((height*0.35) - (height*0.15)));
views.get("lblusername").vw.setLeft((int)(0d + width *0.225));
views.get("lblusername").vw.setWidth((int)((width*0.425) - (width*0.225)));
// edtusername starts exactly at lblusername's right edge, read back as ints, so lblusername's left
// and width must already be set. With width 1066 this is 239 + 213 = 452.
views.get("edtusername").vw.setLeft((int)(0d + views.get("lblusername").vw.getLeft() + views.get("lblusername").vw.getWidth()));
// The start term cancels, so the width is simply 0.35*width (373 for 1066) and the right edge
// floats with the label column instead of being fixed.
views.get("edtusername").vw.setWidth((int)((views.get("lblusername").vw.getLeft() + views.get("lblusername").vw.getWidth() + width*0.35) - (views.get("lblusername").vw.getLeft() + views.get("lblusername").vw.getWidth())));
// The password row begins at edtusername's bottom with no gap (88 + 118 = 206), so edtusername's
// top and height must be final before this line runs.
views.get("lblpassword").vw.setTop((int)(0d + views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight()));
views.get("lblpassword").vw.setHeight((int)((views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.2) - (views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight())));
views.get("edtpassword").vw.setTop((int)(0d + views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight()));
views.get("edtpassword").vw.setHeight((int)((views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.2) - (views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight())));
views.get("lblpassword").vw.setLeft((int)(0d + width *0.225));
views.get("lblpassword").vw.setWidth((int)((width*0.425) - (width*0.225)));
views.get("edtpassword").vw.setLeft((int)(0d + views.get("lblpassword").vw.getLeft() + views.get("lblpassword").vw.getWidth()));
views.get("edtpassword").vw.setWidth((int)((views.get("lblpassword").vw.getLeft() + views.get("lblpassword").vw.getWidth() + width*0.35) - (views.get("lblpassword").vw.getLeft() + views.get("lblpassword").vw.getWidth())));
// The button row starts 0.05*height below edtpassword's bottom; its height works out to (0.25 -
// 0.05)*height, 118 for height 592.
views.get("btnspremi").vw.setTop((int)(0d + views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05));
views.get("btnspremi").vw.setHeight((int)((views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.25) - (views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05)));
// btnotkazi repeats btnspremi's vertical formula, so the two buttons always share one row.
views.get("btnotkazi").vw.setTop((int)(0d + views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05));
views.get("btnotkazi").vw.setHeight((int)((views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.25) - (views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05)));
views.get("btnspremi").vw.setLeft((int)(0d + views.get("lblpassword").vw.getLeft()));
// btnspremi is left-aligned with lblpassword and is 0.27*width wide: 287 for width 1066.
views.get("btnspremi").vw.setWidth((int)((views.get("lblpassword").vw.getLeft() + (width*0.27)) - (views.get("lblpassword").vw.getLeft())));
// btnotkazi follows btnspremi after a 0.005*width gap: 239 + 287 + 5.33 truncates to 531.
views.get("btnotkazi").vw.setLeft((int)(0d + views.get("btnspremi").vw.getLeft() + views.get("btnspremi").vw.getWidth() + width*0.005));
// The width is 0.275*width minus that gap, so btnotkazi is also about 0.27*width, 287 for width
// 1066.
views.get("btnotkazi").vw.setWidth((int)((views.get("btnspremi").vw.getLeft() + views.get("btnspremi").vw.getWidth() + (width*0.275)) - (views.get("btnspremi").vw.getLeft() + views.get("btnspremi").vw.getWidth() + width*0.005)));
}

    /**
     * Widths are set before tops here. Each second view in a row stretches to a fixed right edge
     * at 0.9*width, and rows are 0.1*height tall with 0.05*height gaps between them.
     */
    public static void LS_640x1018_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Left edge at 0.1*width: 64 for width 640. With width*0.42 as the end, the column is 204 wide
// after truncation.
views.get("lblusername").vw.setLeft((int)(0d + width *0.1));
views.get("lblusername").vw.setWidth((int)((width*0.42) - (width*0.1)));
views.get("edtusername").vw.setLeft((int)(0d + views.get("lblusername").vw.getLeft() + views.get("lblusername").vw.getWidth()));
// The width runs from lblusername's right edge to 0.9*width. With width 640 the label spans 64 to
// 268, so this view gets 576 - 268 = 308.
views.get("edtusername").vw.setWidth((int)(0.9*width - (views.get("lblusername").vw.getLeft() + views.get("lblusername").vw.getWidth())));
views.get("lblusername").vw.setTop((int)(0d + height *0.2));
views.get("lblusername").vw.setHeight((int)((height*0.3) - (height*0.2)));
views.get("edtusername").vw.setTop((int)(0d + height *0.2));
views.get("edtusername").vw.setHeight((int)((height*0.3) - (height*0.2)));
views.get("lblpassword").vw.setLeft((int)(0d + width *0.1));
views.get("lblpassword").vw.setWidth((int)((width*0.42) - (width*0.1)));
views.get("edtpassword").vw.setLeft((int)(0d + views.get("lblpassword").vw.getLeft() + views.get("lblpassword").vw.getWidth()));
views.get("edtpassword").vw.setWidth((int)(0.9*width - (views.get("lblpassword").vw.getLeft() + views.get("lblpassword").vw.getWidth())));
// Starts 0.05*height below edtusername's bottom. With height 1018 the first row is 203 + 101, so
// this top is (int)(304 + 50.9) = 354.
views.get("lblpassword").vw.setTop((int)(0d + views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.05));
views.get("lblpassword").vw.setHeight((int)((views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.15) - (views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.05)));
views.get("edtpassword").vw.setTop((int)(0d + views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.05));
views.get("edtpassword").vw.setHeight((int)((views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.15) - (views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.05)));
views.get("btnspremi").vw.setTop((int)(0d + views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05));
views.get("btnspremi").vw.setHeight((int)((views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.15) - (views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05)));
views.get("btnotkazi").vw.setTop((int)(0d + views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05));
views.get("btnotkazi").vw.setHeight((int)((views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.15) - (views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05)));
views.get("btnspremi").vw.setLeft((int)(0d + views.get("lblpassword").vw.getLeft()));
// btnspremi spans 0.4*width from lblpassword's left, 64 to 320 for width 640.
views.get("btnspremi").vw.setWidth((int)((views.get("lblpassword").vw.getLeft() + (0.4*width)) - (views.get("lblpassword").vw.getLeft())));
views.get("btnotkazi").vw.setLeft((int)(0d + views.get("btnspremi").vw.getLeft() + views.get("btnspremi").vw.getWidth() + width*0.005));
// btnotkazi's right edge is pinned to edtpassword's right edge, so edtpassword must be positioned
// first. For width 640 this gives 576 - 323.2 = 252.8, truncated to 252.
views.get("btnotkazi").vw.setWidth((int)((views.get("edtpassword").vw.getLeft() + views.get("edtpassword").vw.getWidth()) - (views.get("btnspremi").vw.getLeft() + views.get("btnspremi").vw.getWidth() + width*0.005)));
}

    /**
     * Same structure as LS_640x1018_1, but the label column ends at 0.45*width and the first row
     * starts at 0.25*height.
     */
    public static void LS_320x480_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("lblusername").vw.setLeft((int)(0d + width *0.1));
views.get("lblusername").vw.setWidth((int)((width*0.45) - (width*0.1)));
views.get("edtusername").vw.setLeft((int)(0d + views.get("lblusername").vw.getLeft() + views.get("lblusername").vw.getWidth()));
views.get("edtusername").vw.setWidth((int)(0.9*width - (views.get("lblusername").vw.getLeft() + views.get("lblusername").vw.getWidth())));
views.get("lblusername").vw.setTop((int)(0d + height *0.25));
views.get("lblusername").vw.setHeight((int)((height*0.35) - (height*0.25)));
views.get("edtusername").vw.setTop((int)(0d + height *0.25));
views.get("edtusername").vw.setHeight((int)((height*0.35) - (height*0.25)));
views.get("lblpassword").vw.setLeft((int)(0d + width *0.1));
views.get("lblpassword").vw.setWidth((int)((width*0.45) - (width*0.1)));
views.get("edtpassword").vw.setLeft((int)(0d + views.get("lblpassword").vw.getLeft() + views.get("lblpassword").vw.getWidth()));
views.get("edtpassword").vw.setWidth((int)(0.9*width - (views.get("lblpassword").vw.getLeft() + views.get("lblpassword").vw.getWidth())));
// Same 0.05*height gap as in LS_640x1018_1. With height 480 the top is 120 + 48 + 24 = 192.
views.get("lblpassword").vw.setTop((int)(0d + views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.05));
views.get("lblpassword").vw.setHeight((int)((views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.15) - (views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.05)));
views.get("edtpassword").vw.setTop((int)(0d + views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.05));
views.get("edtpassword").vw.setHeight((int)((views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.15) - (views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.05)));
views.get("btnspremi").vw.setTop((int)(0d + views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05));
views.get("btnspremi").vw.setHeight((int)((views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.15) - (views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05)));
views.get("btnotkazi").vw.setTop((int)(0d + views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05));
views.get("btnotkazi").vw.setHeight((int)((views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.15) - (views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05)));
views.get("btnspremi").vw.setLeft((int)(0d + views.get("lblpassword").vw.getLeft()));
// btnspremi takes 0.395*width: 126 for width 320.
views.get("btnspremi").vw.setWidth((int)((views.get("lblpassword").vw.getLeft() + (0.395*width)) - (views.get("lblpassword").vw.getLeft())));
views.get("btnotkazi").vw.setLeft((int)(0d + views.get("btnspremi").vw.getLeft() + views.get("btnspremi").vw.getWidth() + width*0.005));
// 0.4*width minus the 0.005*width gap is also 0.395*width, so both buttons are 126 wide for width
// 320. btnotkazi starts at (int)(32 + 126 + 1.6) = 159 and ends at 285, while edtpassword ends at
// 288.
views.get("btnotkazi").vw.setWidth((int)((views.get("btnspremi").vw.getLeft() + views.get("btnspremi").vw.getWidth() + (0.4*width)) - (views.get("btnspremi").vw.getLeft() + views.get("btnspremi").vw.getWidth() + width*0.005)));
}

    /**
     * Follows LS_1066x592_1's stacking, with no gap between the field rows and rows 0.2 of height
     * tall, but the label column runs from 0.2 to 0.4 of width.
     */
    public static void LS_480x320_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("lblusername").vw.setTop((int)(0d + height *0.15));
views.get("lblusername").vw.setHeight((int)((height*0.35) - (height*0.15)));
views.get("edtusername").vw.setTop((int)(0d + height *0.15));
views.get("edtusername").vw.setHeight((int)((height*0.35) - (height*0.15)));
// There is no 0d prefix here, but 0.2*width is already a double, so truncation is unchanged: 96
// for width 480.
views.get("lblusername").vw.setLeft((int)((0.2*width)));
views.get("lblusername").vw.setWidth((int)((0.4*width) - (0.2*width)));
views.get("edtusername").vw.setLeft((int)(0d + views.get("lblusername").vw.getLeft() + views.get("lblusername").vw.getWidth()));
views.get("edtusername").vw.setWidth((int)((views.get("lblusername").vw.getLeft() + views.get("lblusername").vw.getWidth() + (0.35*width)) - (views.get("lblusername").vw.getLeft() + views.get("lblusername").vw.getWidth())));
// The password row again begins at edtusername's bottom with no gap, so edtusername's vertical
// bounds must be set first.
views.get("lblpassword").vw.setTop((int)(0d + views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight()));
views.get("lblpassword").vw.setHeight((int)((views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.2) - (views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight())));
views.get("edtpassword").vw.setTop((int)(0d + views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight()));
views.get("edtpassword").vw.setHeight((int)((views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight() + height*0.2) - (views.get("edtusername").vw.getTop() + views.get("edtusername").vw.getHeight())));
views.get("lblpassword").vw.setLeft((int)((0.2*width)));
views.get("lblpassword").vw.setWidth((int)((0.4*width) - (0.2*width)));
// Starts at lblpassword's right edge, so lblpassword's horizontal bounds must be set just above.
views.get("edtpassword").vw.setLeft((int)(0d + views.get("lblpassword").vw.getLeft() + views.get("lblpassword").vw.getWidth()));
views.get("edtpassword").vw.setWidth((int)((views.get("lblpassword").vw.getLeft() + views.get("lblpassword").vw.getWidth() + (0.35*width)) - (views.get("lblpassword").vw.getLeft() + views.get("lblpassword").vw.getWidth())));
views.get("btnspremi").vw.setTop((int)(0d + views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05));
views.get("btnspremi").vw.setHeight((int)((views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.25) - (views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05)));
views.get("btnotkazi").vw.setTop((int)(0d + views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05));
views.get("btnotkazi").vw.setHeight((int)((views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.25) - (views.get("edtpassword").vw.getTop() + views.get("edtpassword").vw.getHeight() + height*0.05)));
views.get("btnspremi").vw.setLeft((int)(0d + views.get("lblpassword").vw.getLeft()));
// btnspremi spans 0.27*width from lblpassword's left: 129 for width 480.
views.get("btnspremi").vw.setWidth((int)((views.get("lblpassword").vw.getLeft() + (0.27*width)) - (views.get("lblpassword").vw.getLeft())));
views.get("btnotkazi").vw.setLeft((int)(0d + views.get("btnspremi").vw.getLeft() + views.get("btnspremi").vw.getWidth() + width*0.005));
// btnotkazi's width is 0.28*width minus the 0.005*width gap, which is about 0.275*width, a few
// pixels wider than btnspremi.
views.get("btnotkazi").vw.setWidth((int)((views.get("btnspremi").vw.getLeft() + views.get("btnspremi").vw.getWidth() + (0.28*width)) - (views.get("btnspremi").vw.getLeft() + views.get("btnspremi").vw.getWidth() + width*0.005)));
}
}
