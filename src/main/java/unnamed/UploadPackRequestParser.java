/*
 * Reads Git protocol v2 request bodies from a PacketLineIn and turns them into FetchRequest3 or
 * LsRefsRequest objects through their builders. Both parsers first run readCapabilityLines over
 * the capability section, which ends at a delimiter or at end of input. An end returns a request
 * holding only capabilities, and a delimiter starts the argument lines. Each argument line is
 * matched against fixed keywords, some accepted only when the TransferConfig given to the
 * constructor allows them, and an unknown line throws PackProtocolException.
 */
package unnamed;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jgit.errors.PackProtocolException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PacketLineIn;
import org.eclipse.jgit.transport.TransferConfig;

/** Utility for parsing upload pack requests. */
public final class UploadPackRequestParser {
  /**
   * Decides whether want-ref, filter and sideband-all lines are accepted; when a flag is off, the
   * matching line falls through to the unexpected-line error.
   */
  private final TransferConfig transferConfig;

  public UploadPackRequestParser(TransferConfig transferConfig) {
    this.transferConfig = transferConfig;
  }

  /**
   * Lines beginning with server-option= or agent= pass the text after the prefix to the matching
   * consumer; any other capability line is skipped silently. The returned line is the delimiter or
   * end marker that stopped the loop, and the caller branches on it.
   */
  private static String readCapabilityLines(
      PacketLineIn pckIn, Consumer<String> serverOptionsConsumer, Consumer<String> agentConsumer)
      throws IOException {
    String line = pckIn.readString();
    while (!PacketLineIn.isDelimiter(line) && !PacketLineIn.isEnd(line)) {
      if (line.startsWith("server-option=")) {
        serverOptionsConsumer.accept(line.substring("server-option=".length()));
      } else if (line.startsWith("agent=")) {
        agentConsumer.accept(line.substring("agent=".length()));
      }
      line = pckIn.readString();
    }
    return line;
  }

  /**
   * Reads and parses a protocol v2 fetch request.
   *
   * @param pckIn the packet line input stream to read from
   */
  public FetchRequest3 parseFetchRequest(PacketLineIn pckIn)
      throws PackProtocolException, IOException {
    FetchRequest3.Builder result = FetchRequest3.newBuilder();
    // side-band-64k is added to every fetch request before any input is read.
    result.addCapability("side-band-64k");

    String line =
        readCapabilityLines(
            pckIn, (serverOption) -> result.addSkipRef(serverOption), (agent) -> result.setUserAgent(agent));

    if (PacketLineIn.isEnd(line)) {
      return result.build();
    }

    if (!PacketLineIn.isDelimiter(line)) {
      throw new PackProtocolException(MessageFormat.format(StringConfig.getInstance().unexpectedLine, line));
    }

    // Tracks whether a filter line has already appeared, since a second one is rejected.
    boolean seenFilter = false;
    for (String inputLine : pckIn.readStrings()) {
      if (inputLine.startsWith("want ")) {
        result.addHave(ObjectId.fromString(inputLine.substring(5)));
      } else if (transferConfig.isAllowRefInWant() && inputLine.startsWith("want-ref ")) {
        result.addWantRef(inputLine.substring(9));
      } else if (inputLine.startsWith("have ")) {
        result.addWant(ObjectId.fromString(inputLine.substring(5)));
      } else if (inputLine.equals("done")) {
        result.enableFollowTags();
      } else if (inputLine.equals("thin-pack")) {
        result.addCapability("thin-pack");
      } else if (inputLine.equals("no-progress")) {
        result.addCapability("no-progress");
      } else if (inputLine.equals("include-tag")) {
        result.addCapability("include-tag");
      } else if (inputLine.equals("ofs-delta")) {
        result.addCapability("ofs-delta");
      } else if (inputLine.startsWith("shallow ")) {
        result.addCommonHave(ObjectId.fromString(inputLine.substring(8)));
      } else if (inputLine.startsWith("deepen ")) {
        // The depth must be a positive integer: "deepen 0" throws invalidDepth, while non-numeric
        // text throws NumberFormatException from parseInt rather than a protocol error.
        final int depth = Integer.parseInt(inputLine.substring(7));
        if (depth <= 0) {
          throw new PackProtocolException(MessageFormat.format(StringConfig.getInstance().invalidDepth, depth));
        }
        // A deepen line conflicts with a deepen-since seen earlier, stored through setTimeout, and
        // with any earlier deepen-not lines.
        if (result.getTimeout() != 0) {
          throw new PackProtocolException(StringConfig.getInstance().deepenConflict);
        }
        if (result.hasShallowRefs()) {
          throw new PackProtocolException(StringConfig.getInstance().shallowConflict);
        }
        result.setDepth(depth);
      } else if (inputLine.startsWith("deepen-not ")) {
        // The ref is added before the check, so a deepen-not after a deepen still throws and the
        // partly filled builder is discarded.
        result.addShallowRef(inputLine.substring(11));
        if (result.getDepth() != 0) {
          throw new PackProtocolException(StringConfig.getInstance().shallowConflict);
        }
      } else if (inputLine.equals("deepen-relative")) {
        result.addCapability("deepen-relative");
      } else if (inputLine.startsWith("deepen-since ")) {
        // The same positivity rule as for deepen applies, but here the error message carries the
        // whole input line rather than the parsed number.
        final int deepenSince = Integer.parseInt(inputLine.substring(13));
        if (deepenSince <= 0) {
          throw new PackProtocolException(
              MessageFormat.format(StringConfig.getInstance().invalidDeepenSince, inputLine));
        }
        if (result.getDepth() != 0) {
          throw new PackProtocolException(StringConfig.getInstance().deepenConflict);
        }
        result.setTimeout(deepenSince);
      } else if (transferConfig.isAllowFilter() && inputLine.startsWith("filter ")) {
        if (seenFilter) {
          throw new PackProtocolException(StringConfig.getInstance().duplicateFilter);
        }
        seenFilter = true;
        result.setFilter(FetchFilter.parse(inputLine.substring(7)));
      } else if (transferConfig.isAllowSidebandAll()
          && inputLine.equals("sideband-all")) {
        result.setThinPack(true);
      } else if (inputLine.startsWith("packfile-uris ")) {
        // The list is comma-separated, and each piece goes to the builder unchanged; an empty
        // piece between two commas is kept, while trailing empty pieces are dropped by split.
        for (String uri : inputLine.substring("packfile-uris ".length()).split(",")) {
          result.addFilter(uri);
        }
      } else {
        throw new PackProtocolException(MessageFormat.format(StringConfig.getInstance().unexpectedLine, inputLine));
      }
    }

    return result.build();
  }

  /**
   * Reads and parses a protocol v2 ls-refs request.
   *
   * @param pckIn the packet line input stream to read from
   */
  public LsRefsRequest parseLsRefsRequest(PacketLineIn pckIn)
      throws PackProtocolException, IOException {
    LsRefsRequest.Builder result = LsRefsRequest.newBuilder();
    // Prefixes are collected here and set on the builder in one call at the end, keeping their
    // input order and any duplicates.
    List<String> refPrefixes = new ArrayList<>();

    String line =
        readCapabilityLines(
            pckIn, (serverOption) -> result.addServerOption(serverOption), (agent) -> result.setAgent(agent));

    if (PacketLineIn.isEnd(line)) {
      return result.build();
    }

    if (!PacketLineIn.isDelimiter(line)) {
      throw new PackProtocolException(MessageFormat.format(StringConfig.getInstance().unexpectedLine, line));
    }

    // ls-refs accepts only peel, symrefs and ref-prefix lines; peel and symrefs may repeat with no
    // further effect, since each only sets its flag to true.
    for (String inputLine : pckIn.readStrings()) {
      if (inputLine.equals("peel")) {
        result.setPeel(true);
      } else if (inputLine.equals("symrefs")) {
        result.setSymrefs(true);
      } else if (inputLine.startsWith("ref-prefix ")) {
        refPrefixes.add(inputLine.substring("ref-prefix ".length()));
      } else {
        throw new PackProtocolException(MessageFormat.format(StringConfig.getInstance().unexpectedLine, inputLine));
      }
    }
    return result.setRefPrefixes(refPrefixes).build();
  }
}
