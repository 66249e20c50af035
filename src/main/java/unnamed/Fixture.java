/*
 * Represents one scheduled or played match, loaded either from the binary stream Division writes
 * or from one JSON entry of a refresh reply. The JSON constructor compares the entry against the
 * previous download's entry with the same key to set changeState, which Division zeroes on a first
 * load. write emits format version 2 in the exact field order the stream constructor reads.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Fixture implements Serializable {

    /**
     * Back-reference used for the league and division names in calendar descriptions.
     */
    final Division division;
    public final Date date;
    public final String location;
    public final String type;
    public final String homeTeam;
    public final String awayTeam;
    public final String key;
    private String homeTeamKey;
    private String competition;
    private String awayTeamKey;
    /**
     * 0 means unchanged or reset, 1 new since the last refresh, 2 changed since the last refresh.
     */
    public int changeState = 0;
    private boolean postponed;

    public Fixture(DataInputStream inputstream, Division division) throws IOException
    {
		int version = inputstream.readInt(); // Format version
        type = inputstream.readUTF();
        date = new Date(inputstream.readLong());
        awayTeam= inputstream.readUTF();
        homeTeam = inputstream.readUTF();
        location = inputstream.readUTF();
        competition = inputstream.readUTF();
        // Discards the slot that write fills with an empty string.
        inputstream.readUTF();
    	this.division = division;

        if (version <= 1) {
        	// Fixture does not override hashCode, so this is the identity hash. It differs for
        	// each instance, so such keys won't match a later download's keys.
        	key = ""+hashCode();
        	// Version 1 streams carry no team keys, so the team names are used as the keys.
        	homeTeamKey=homeTeam;
        	awayTeamKey=awayTeam;
        	postponed=false;
        } else {
        	key = inputstream.readUTF();
        	homeTeamKey = inputstream.readUTF();
        	awayTeamKey = inputstream.readUTF();
        	postponed=inputstream.readBoolean();
        }
    }
    
    /**
     * Every field is required; a missing one makes getString or getLong throw JSONException.
     */
    public Fixture(JSONObject jsonobject, Map olddata, Division division) throws JSONException
    {
    	key = jsonobject.getString("key");
    	type = jsonobject.getString("type");
    	date = new Date(jsonobject.getLong("date"));
    	awayTeam= jsonobject.getString("away");
    	homeTeam = jsonobject.getString("home");
    	homeTeamKey = jsonobject.getString("homeTeamKey");
    	awayTeamKey = jsonobject.getString("awayTeamKey");
    	location = jsonobject.getString("location");
    	competition = jsonobject.getString("competition");
    	// Read as a string: "true" in any case gives true, anything else false.
    	postponed=Boolean.parseBoolean(jsonobject.getString("postponed"));
    	this.division=division;
    	changeState=0;
		// 1 = new, 2 = changed compared with the previous data
		Fixture fixture = (Fixture)olddata.get(key);
		if(fixture == null) {
		    changeState = 1;
		} else {
		    // Only type, date, team names and postponement are compared; a change of location or
		    // competition alone leaves changeState at 0. For example, the same key with a moved
		    // date gives 2.
		    if(!type.equalsIgnoreCase(fixture.type))
		        changeState = 2;
		    if(!date.equals(fixture.date))
		        changeState = 2;
		    if(!homeTeam.equalsIgnoreCase(fixture.homeTeam))
		        changeState = 2;
		    if(!awayTeam.equalsIgnoreCase(fixture.awayTeam))
		        changeState = 2;
		    if(postponed != fixture.postponed)
		        changeState = 2;
    	}
    }

    public void write(DataOutputStream dataoutputstream) throws IOException {
		// The empty string fills the slot the stream constructor reads and discards.
		dataoutputstream.writeInt(2); // Format version
		dataoutputstream.writeUTF(type);
		dataoutputstream.writeLong(date.getTime());
		dataoutputstream.writeUTF(awayTeam);
		dataoutputstream.writeUTF(homeTeam);
		dataoutputstream.writeUTF(location);
		dataoutputstream.writeUTF(competition);
		dataoutputstream.writeUTF("");
		
		dataoutputstream.writeUTF(key);
		dataoutputstream.writeUTF(homeTeamKey);
		dataoutputstream.writeUTF(awayTeamKey);
		dataoutputstream.writeBoolean(postponed);
		
    }

    public final int getChangeState()
    {
        return changeState;
    }
}
