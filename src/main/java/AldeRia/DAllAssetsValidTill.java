/*
 * Holds one asset row of the validity reply and is Serializable, so it can travel in a Bundle or
 * Intent. Text fields start as empty strings, and only the selection flag can change after
 * creation.
 */
package AldeRia;

import java.io.Serializable;

/** One asset with its subscription end ("yyyy-MM-dd HH:mm:ss"); isSelected is the renew pick. */
public class DAllAssetsValidTill implements Serializable {
    private String assetID = "";
    private String assetName = "";
    private String assetSubType = "";
    private String assetIcon = "";
    private String assetGroupID = "";
    private String subscriptionTill = "";
    /**
     * Starts false, so a new row stays unselected until setSelected marks it.
     */
    private boolean isSelected;

    public String getAssetID() { return assetID; }
    public String getAssetName() { return assetName; }
    public String getAssetSubType() { return assetSubType; }
    public String getAssetIcon() { return assetIcon; }
    public String getAssetGroupID() { return assetGroupID; }
    public String getSubscriptionTill() { return subscriptionTill; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
}
