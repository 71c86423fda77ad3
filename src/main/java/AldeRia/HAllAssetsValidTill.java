/*
 * Wraps the getAllAssetsWithValidity reply: a code, a message and the asset rows, with data
 * starting as an empty list rather than null.
 */
package AldeRia;

import java.util.ArrayList;
import java.util.List;

public class HAllAssetsValidTill {
    private int code;
    private String message = "";
    private List<DAllAssetsValidTill> data = new ArrayList<>();

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DAllAssetsValidTill> getData() { return data; }
}
