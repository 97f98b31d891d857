/*
 * Builds the palette of thirteen colours as hex strings in a fixed order, starting with white, a
 * dark grey-brown and black.
 */
package com.rallalio.tici.util;

import com.rallalio.tici.bean.ColorBean;

import java.util.ArrayList;
import java.util.List;

public class ColorUtil {

    public static List<ColorBean> getColorList() {
        // A new list is made on each call, so a caller may change it without affecting later
        // calls.
        List<ColorBean> list = new ArrayList<ColorBean>();
        list.add(new ColorBean("#FFFFFF"));
        list.add(new ColorBean("#564444"));
        list.add(new ColorBean("#000000"));
        list.add(new ColorBean("#FF5858"));
        list.add(new ColorBean("#EC15FF"));
        list.add(new ColorBean("#586CFF"));
        list.add(new ColorBean("#58FFED"));
        list.add(new ColorBean("#44E72E"));
        list.add(new ColorBean("#FFFD58"));
        list.add(new ColorBean("#FF8B35"));
        list.add(new ColorBean("#A735FF"));
        list.add(new ColorBean("#E72E2E"));
        list.add(new ColorBean("#3BE6FF"));
        return list;
    }

}
