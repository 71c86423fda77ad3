/*
 * One row of VehicleDatabase's group table: a group id and its name.
 */
package fragments.HomeVehicle.Database;

public class GroupTable {

    public String assetGroupID;
    public String assetGroupName;
}
