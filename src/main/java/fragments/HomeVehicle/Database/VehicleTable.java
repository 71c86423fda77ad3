package fragments.HomeVehicle.Database;

import java.io.Serializable;

/**
 * One stored vehicle, as the server sends it (Gson reads the fields by name).
 * currentStatusTime is the seconds in the current status, as text.
 */
public class VehicleTable implements Serializable {

    public String assetID;
    public String assetName;
    public String assetGroupID;
    public String latitude;
    public String longitude;
    public String deviceStatus;
    public String currentStatus;
    public String currentStatusTime;
    public String speed;

    public String getSpeed() {
        return speed == null || speed.isEmpty() ? "0" : speed;
    }
}
