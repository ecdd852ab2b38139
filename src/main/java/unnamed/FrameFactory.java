/*
 * Maps a command's integer type to a new packet object that wraps the same command. createPacket
 * and createResponse each read cmd.getCommandType() once and test it against fixed codes,
 * returning null when no code matches, so callers must handle null. The two tables overlap but
 * differ: createPacket also covers 0, 12, 100, 101 and the 2000–2015 range, while only
 * createResponse handles 2016.
 */
package unnamed;

public final class FrameFactory {
    public static Packet createPacket(BaseCommand cmd) {
        int type = cmd.getCommandType();
        // Fourteen of the codes from 2000 to 2015 become an UnknownPacket here; 2006 and 2007 are
        // left out of this test and are matched by their own branches below.
        if (type == 2000 || type == 2001 || type == 2002 || type == 2003 || type == 2004
                || type == 2005 || type == 2008 || type == 2009 || type == 2010 || type == 2011
                || type == 2012 || type == 2013 || type == 2014 || type == 2015) {
            return new UnknownPacket(cmd);
        }
        if (type == 100) {
            return new StatusPacket(cmd);
        }
        if (type == 2007) {
            return new TaskDispatcher(cmd);
        }
        if (type == 20) {
            return new PingPacket(cmd);
        }
        if (type == 2006) {
            return new BannerPacket(cmd);
        }
        if (type == 1) {
            return new TagAliasHandler(cmd);
        }
        if (type == 10) {
            return new ContextAction(cmd);
        }
        if (type == 101) {
            return new RetryPacket(cmd);
        }
        if (type == 2) {
            return new TaskHost(cmd);
        }
        if (type == 7) {
            return new AckPacket(cmd);
        }
        if (type == 6) {
            return new Connection(cmd);
        }
        if (type == 3) {
            return new Dispatcher(cmd);
        }
        if (type == 11) {
            return new SyncPacket(cmd);
        }
        if (type == 8) {
            return new CommandContextHolder(cmd);
        }
        // Type 0 also yields UnknownPacket, the same result as the grouped codes above.
        if (type == 0) {
            return new UnknownPacket(cmd);
        }
        if (type == 5) {
            return new DataPacket(cmd);
        }
        if (type == 12) {
            return new TimeoutPacket(cmd);
        }
        if (type == 9) {
            return new ErrorPacket(cmd);
        }
        if (type == 4) {
            return new LogoutPacket(cmd);
        }
        // Any other code gives null, including 2016, which only createResponse recognizes.
        return null;
    }

    /**
     * Runs the same lookup, limited to codes that have a ResponsePacket type; an unmatched code
     * such as 0 or 100 leaves packet null.
     */
    public static ResponsePacket createResponse(BaseCommand cmd) {
        ResponsePacket packet;
        int type = cmd.getCommandType();
        if (type == 1) {
            packet = new TagAliasHandler(cmd);
        } else if (type == 10) {
            packet = new ContextAction(cmd);
        } else if (type == 20) {
            packet = new PingPacket(cmd);
        } else if (type == 2) {
            packet = new TaskHost(cmd);
        } else if (type == 7) {
            packet = new AckPacket(cmd);
        } else if (type == 6) {
            packet = new Connection(cmd);
        } else if (type == 3) {
            packet = new Dispatcher(cmd);
        } else if (type == 2016) {
            packet = new RevisionPacket(cmd);
        } else if (type == 11) {
            packet = new SyncPacket(cmd);
        } else if (type == 8) {
            packet = new CommandContextHolder(cmd);
        } else if (type == 5) {
            packet = new DataPacket(cmd);
        } else if (type == 9) {
            packet = new ErrorPacket(cmd);
        } else if (type == 4) {
            packet = new LogoutPacket(cmd);
        } else {
            packet = null;
        }
        return packet;
    }
}
