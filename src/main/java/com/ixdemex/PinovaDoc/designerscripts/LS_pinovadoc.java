package com.ixdemex.PinovaDoc.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_pinovadoc {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) {
        // Scaling runs first so later edits read the scaled imgbckgrnd size and are not
        // overwritten by scaleAll.
        LayoutBuilder.setScaleRate(0.3);
        //Automatically scale all the views based on the screen size compared to scale 0.3 design
        LayoutBuilder.scaleAll(views);
        //Edit separately btnpinovamobile: Width, Left, Top
        views.get("btnpinovamobile").vw.setWidth((int)((views.get("imgbckgrnd").vw.getHeight() / 5.0) ));
        // Left reads the width set just above, so width must be set first. With screen width 720
        // and button width 200, left is 260.
        views.get("btnpinovamobile").vw.setLeft((int)(((width * 0.5) - (views.get("btnpinovamobile").vw.getWidth()/2))));
        // Top is a fraction of imgbckgrnd height, not screen height. Height 1000 gives 900.
        views.get("btnpinovamobile").vw.setTop((int)((views.get("imgbckgrnd").vw.getHeight()/20.0*18.0)));
        
        //Edit separately btnjezici: Width, Left, Top
        views.get("btnjezici").vw.setWidth((int)((views.get("imgbckgrnd").vw.getHeight() / 5.0) ));
        views.get("btnjezici").vw.setLeft((int)(((width * 0.5) - (views.get("btnjezici").vw.getWidth()/2))));
        views.get("btnjezici").vw.setTop((int)((views.get("imgbckgrnd").vw.getHeight()/20.0*13.0)));
        
        //Edit separately btnpostavke: Width, Left, Top
        views.get("btnpostavke").vw.setWidth((int)((views.get("imgbckgrnd").vw.getHeight() / 5.0)));
        views.get("btnpostavke").vw.setLeft((int)(((width * 0.5) - (views.get("btnpostavke").vw.getWidth()/2))));
        views.get("btnpostavke").vw.setTop((int)((views.get("imgbckgrnd").vw.getHeight()/20.0*11.5)));
        
        //Edit separately imageview1: Top
        views.get("imageview1").vw.setTop((int)((views.get("imgbckgrnd").vw.getHeight()/20.0*10.5)));
        //Edit separately btnpinovameteo: Left, Width, Top
        views.get("btnpinovameteo").vw.setLeft((int)(views.get("imageview1").vw.getLeft()));
        // The left terms cancel, so this copies imageview1's width.
        views.get("btnpinovameteo").vw.setWidth((int)((views.get("imageview1").vw.getLeft() + views.get("imageview1").vw.getWidth()) - views.get("imageview1").vw.getLeft() ));
        views.get("btnpinovameteo").vw.setTop((int)((views.get("imgbckgrnd").vw.getHeight()/20.0*7.0)));
        
    }

}
