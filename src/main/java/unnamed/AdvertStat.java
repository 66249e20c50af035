package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One advert event: the advert key, the value it was recorded against (the page title for a banner,
 * the provider key for an interstitial), when it happened and its type (0 view, 1 click, 2 dismiss).
 */
final class AdvertStat {
	final String key;
	final String value;
	final long timestamp;
	final int eventType;
	
	AdvertStat(String key, String value, long timestamp, int eventType) {
		this.key = key;
		this.value = value;
		this.timestamp = timestamp;
		this.eventType = eventType;
	}
	
	static List readList(DataInputStream dis) throws IOException {
		List stats = new ArrayList();
		int count = dis.readInt();
		for (int i=0; i<count; i++) {
			stats.add(new AdvertStat(dis.readUTF(), dis.readUTF(), dis.readLong(), dis.readInt()));
		}
		return stats;
	}
	
	static void writeList(DataOutputStream dos, List stats) throws IOException {
		dos.writeInt(stats.size());
		Iterator iter = stats.iterator();
		while (iter.hasNext()) {
			AdvertStat stat = (AdvertStat) iter.next();
			dos.writeUTF(stat.key);
			dos.writeUTF(stat.value);
			dos.writeLong(stat.timestamp);
			dos.writeInt(stat.eventType);
		}
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof AdvertStat))
			return false;
		AdvertStat other = (AdvertStat) obj;
		return key.equals(other.key) && value.equals(other.value)
				&& timestamp == other.timestamp && eventType == other.eventType;
	}
	
	@Override
	public final int hashCode() {
		return key.hashCode() ^ value.hashCode() ^ (int) timestamp ^ eventType;
	}
}
