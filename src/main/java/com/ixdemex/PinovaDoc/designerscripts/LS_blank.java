package com.ixdemex.PinovaDoc.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Applies only the uniform 0.3 scale, and no view gets separate edits.
 */
public class LS_blank {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        //Automatically scale all the views based on the screen size compared to scale 0.3 design
        LayoutBuilder.scaleAll(views);
    }

}
