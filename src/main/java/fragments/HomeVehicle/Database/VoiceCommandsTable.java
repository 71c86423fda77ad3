/*
 * One row of VehicleDatabase's voice_commands table: a command and its hint.
 */
package fragments.HomeVehicle.Database;

public class VoiceCommandsTable {

    public String command;
    public String hint;
}
