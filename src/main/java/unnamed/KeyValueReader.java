/*
 * Parses UTF-8 text into AttributesRule entries, one per non-blank, non-comment line, appending to
 * a list that getEntries exposes read-only. Each further load adds to the same list.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyValueReader {
	private final List<AttributesRule> entries;

	public KeyValueReader() {
		entries = new ArrayList<AttributesRule>();
	}

	public KeyValueReader(List<AttributesRule> entries) {
		this.entries = entries;
	}

	private static BufferedReader openReader(InputStream is) {
		return new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
	}
	
	public void load(InputStream is) throws IOException {
		BufferedReader br = openReader(is);
		
		while(true) {
			String line = br.readLine();
			
			if(line == null) {
				break;
			}

			line = line.trim();
			
			// Skip blank lines and comment lines
			if((line.length() <= 0) || line.startsWith("#") || line.startsWith("!")) {
				continue;
			}

			// The key ends at the first space or tab, whichever comes first: for "a\tb c" index is
			// 1. A line with neither is dropped.
			int index = line.indexOf(32);
			
			int tabIndex = line.indexOf('\t');
			
			if(index == -1) {
				index = tabIndex;
			} else if(tabIndex != -1) {
				index = Math.min(index, tabIndex);
			}
			
			if(index > -1) {
				String name = line.substring(0, index);
				
				// The value is everything after that one separator, trimmed, so "k   v" gives key
				// "k" and value "v".
				String value = line.substring(++index).trim();
				
				entries.add(new AttributesRule(name, value));
			}
		}
	}

	public List<AttributesRule> getEntries() {
		return Collections.unmodifiableList(entries);
	}
}
