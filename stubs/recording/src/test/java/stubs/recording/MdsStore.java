/*
 * The store of the MDS stand-in (see MdsStandIn): contents and their frames in an H2 database in
 * the store directory, alarm instances in the same database through the code's
 * H2SqlDatabaseHandler, exported sequences as directories, and the import side (the code's
 * NativeImport) that reads such directories back.
 *
 * An exported sequence is a directory <path>/<sequence id> holding sequence.properties (content
 * id and alias, sequence id, time range, SHA-256 of the password, MD5 of the frame file) and
 * frames/standard.bin (per frame: int mediatype, int attributes, long start, long end, int length,
 * data; big-endian).
 */
package stubs.recording;

import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.re.shared.ExportDirectoryEntry;
import de.talrator.v5.re.shared.H2SqlDatabaseHandler;
import de.talrator.v5.re.shared.ImportInformation;
import de.talrator.v5.re.shared.NativeImport;
import de.talrator.v5.re.shared.SequenceInfo;
import de.talrator.v5.re.shared.srpc.ReqGetImportInfo;
import de.talrator.v5.re.shared.srpc.ReqGetImportPaths;
import de.talrator.v5.re.shared.srpc.ReqStartExport;
import de.talrator.v5.re.shared.srpc.RspGetImportInfo;
import de.talrator.v5.re.shared.srpc.RspGetImportPaths;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class MdsStore implements NativeImport, Closeable {
    static final String SEQUENCE_FILE = "sequence.properties";
    static final String FRAME_FILE = "frames/standard.bin";
    static final int ERR_PASSWORD_WRONG = -21001;
    static final int ERR_CONTENT_INVALID = -21050;

    private final H2SqlDatabaseHandler db;
    private final Path exportDir;
    private final Map<Long, Path> exports = new ConcurrentHashMap<>();
    private final AtomicLong nextSequenceId = new AtomicLong(System.currentTimeMillis());

    MdsStore(Path storeDir) throws TalraTorException, SQLException, IOException {
        Files.createDirectories(storeDir);
        exportDir = storeDir.toAbsolutePath().resolve("exports");
        db = new H2SqlDatabaseHandler("jdbc:h2:" + storeDir.toAbsolutePath().resolve("mds"));
        db.connect();
        try (Statement statement = db.getConnection().createStatement()) {
            statement.execute("CREATE TABLE IF NOT EXISTS Contents (ContentID BIGINT PRIMARY KEY, Alias VARCHAR(256))");
            statement.execute("CREATE TABLE IF NOT EXISTS Frames (ContentID BIGINT, Mediatype INT, Attributes INT,"
                    + " StartTimestamp BIGINT, EndTimestamp BIGINT, Data VARBINARY)");
            statement.execute("CREATE INDEX IF NOT EXISTS FramesByTime ON Frames (ContentID, StartTimestamp)");
        }
    }

    /** Alarm instances and scenario occurrences: the code's own SQL on this database. */
    H2SqlDatabaseHandler alarms() {
        return db;
    }

    private Connection connection() {
        return db.getConnection();
    }

    // ---------------------------------------------------------------------------------------------
    // Contents and frames
    // ---------------------------------------------------------------------------------------------

    /**
     * @return the id of the content: the given one (created if new), or for an id below zero the
     *         content with the alias (created with a new id if there is none)
     */
    synchronized long openContent(long contentId, String alias) throws SQLException {
        if (contentId < 0) {
            try (PreparedStatement select = connection().prepareStatement("SELECT ContentID FROM Contents WHERE Alias = ?")) {
                select.setString(1, alias);
                try (ResultSet result = select.executeQuery()) {
                    if (result.next()) {
                        return result.getLong(1);
                    }
                }
            }
            try (Statement max = connection().createStatement(); ResultSet result = max.executeQuery(
                    "SELECT COALESCE(MAX(ContentID), 999) + 1 FROM Contents")) {
                result.next();
                contentId = result.getLong(1);
            }
        }
        String name = alias == null || alias.trim().isEmpty() ? null : alias;
        try (PreparedStatement update = connection().prepareStatement("UPDATE Contents SET Alias = COALESCE(?, Alias) WHERE ContentID = ?")) {
            update.setString(1, name);
            update.setLong(2, contentId);
            if (update.executeUpdate() == 0) {
                try (PreparedStatement insert = connection().prepareStatement("INSERT INTO Contents (ContentID, Alias) VALUES (?, ?)")) {
                    insert.setLong(1, contentId);
                    insert.setString(2, name);
                    insert.executeUpdate();
                }
            }
        }
        return contentId;
    }

    synchronized String alias(long contentId) throws SQLException {
        try (PreparedStatement select = connection().prepareStatement("SELECT Alias FROM Contents WHERE ContentID = ?")) {
            select.setLong(1, contentId);
            try (ResultSet result = select.executeQuery()) {
                return result.next() ? result.getString(1) : null;
            }
        }
    }

    synchronized void addFrames(long contentId, List<ContentFrame> frames) throws SQLException {
        try (PreparedStatement insert = connection().prepareStatement(
                "INSERT INTO Frames (ContentID, Mediatype, Attributes, StartTimestamp, EndTimestamp, Data) VALUES (?, ?, ?, ?, ?, ?)")) {
            for (ContentFrame frame : frames) {
                insert.setLong(1, contentId);
                insert.setInt(2, frame.getMediatype());
                insert.setInt(3, frame.getAttributes());
                insert.setLong(4, frame.getStartTimestamp());
                insert.setLong(5, frame.getEndTimestamp());
                insert.setBytes(6, frame.getData());
                insert.addBatch();
            }
            insert.executeBatch();
        }
    }

    /**
     * @return {first start, last end, number of frames, bytes} of the content, or null when it
     *         holds no frame
     */
    synchronized long[] summary(long contentId) throws SQLException {
        try (PreparedStatement select = connection().prepareStatement("SELECT MIN(StartTimestamp), MAX(EndTimestamp), COUNT(*),"
                + " COALESCE(SUM(OCTET_LENGTH(Data)), 0) FROM Frames WHERE ContentID = ?")) {
            select.setLong(1, contentId);
            try (ResultSet result = select.executeQuery()) {
                result.next();
                return result.getLong(3) == 0 ? null
                        : new long[] { result.getLong(1), result.getLong(2), result.getLong(3), result.getLong(4) };
            }
        }
    }

    /**
     * @param timestamp null: from the start (next) or the end (previous)
     * @return the first frame after (next) or the last before (previous) the timestamp, or null
     */
    synchronized ContentFrame frame(long contentId, Integer mediatype, Long timestamp, boolean next) throws SQLException {
        String sql = "SELECT Mediatype, Attributes, StartTimestamp, EndTimestamp, Data FROM Frames WHERE ContentID = ?"
                + " AND StartTimestamp " + (next ? ">" : "<") + " ?" + (mediatype != null ? " AND Mediatype = ?" : "")
                + " ORDER BY StartTimestamp " + (next ? "ASC" : "DESC") + " LIMIT 1";
        try (PreparedStatement select = connection().prepareStatement(sql)) {
            select.setLong(1, contentId);
            select.setLong(2, timestamp != null ? timestamp : (next ? Long.MIN_VALUE : Long.MAX_VALUE));
            if (mediatype != null) {
                select.setInt(3, mediatype);
            }
            List<ContentFrame> frames = read(select, 0L);
            return frames.isEmpty() ? null : frames.get(0);
        }
    }

    /**
     * @param mediatypes empty: all
     * @param maxVolume  stop once the frames hold this many bytes (null or 0: no limit)
     */
    synchronized List<ContentFrame> frames(long contentId, long from, long till, Integer[] mediatypes, Long maxVolume)
            throws SQLException {
        String types = mediatypes.length == 0 ? ""
                : " AND Mediatype IN (" + Arrays.stream(mediatypes).map(type -> "?").collect(Collectors.joining(",")) + ")";
        try (PreparedStatement select = connection().prepareStatement("SELECT Mediatype, Attributes, StartTimestamp, EndTimestamp, Data"
                + " FROM Frames WHERE ContentID = ? AND StartTimestamp >= ? AND StartTimestamp <= ?" + types
                + " ORDER BY StartTimestamp")) {
            select.setLong(1, contentId);
            select.setLong(2, from);
            select.setLong(3, till);
            for (int i = 0; i < mediatypes.length; i++) {
                select.setInt(4 + i, mediatypes[i]);
            }
            return read(select, maxVolume == null ? 0L : maxVolume);
        }
    }

    private static List<ContentFrame> read(PreparedStatement select, long maxVolume) throws SQLException {
        List<ContentFrame> frames = new ArrayList<>();
        long volume = 0;
        try (ResultSet result = select.executeQuery()) {
            while ((maxVolume <= 0 || volume < maxVolume) && result.next()) {
                byte[] data = result.getBytes(5);
                frames.add(new ContentFrame(result.getInt(1), result.getInt(2), result.getLong(3), result.getLong(4), data));
                volume += data.length;
            }
        }
        return frames;
    }

    /**
     * @return the recorded time ranges {start, end} in [from, till]: frames whose gap is at most
     *         the cumulation distance form one range
     */
    synchronized List<long[]> recordings(long contentId, long from, long till, long cumulationDistance) throws SQLException {
        List<long[]> ranges = new ArrayList<>();
        try (PreparedStatement select = connection().prepareStatement("SELECT StartTimestamp, EndTimestamp FROM Frames"
                + " WHERE ContentID = ? AND EndTimestamp >= ? AND StartTimestamp <= ? ORDER BY StartTimestamp")) {
            select.setLong(1, contentId);
            select.setLong(2, from);
            select.setLong(3, till);
            try (ResultSet result = select.executeQuery()) {
                long[] range = null;
                while (result.next()) {
                    long start = result.getLong(1), end = result.getLong(2);
                    if (range != null && start - range[1] <= cumulationDistance) {
                        range[1] = Math.max(range[1], end);
                    } else {
                        range = new long[] { start, end };
                        ranges.add(range);
                    }
                }
            }
        }
        return ranges;
    }

    // ---------------------------------------------------------------------------------------------
    // Export and import
    // ---------------------------------------------------------------------------------------------

    /**
     * Writes the frames of the content in the request's time range to a new sequence directory
     * below the request's path (the store's export directory if it is empty).
     *
     * @return the sequence directory; its id is the directory name
     */
    Path export(ReqStartExport request) throws TalraTorException, SQLException, IOException {
        String alias = alias(request.getContentID());
        if (alias == null && summary(request.getContentID()) == null) {
            throw new TalraTorException(ERR_CONTENT_INVALID, "Content [" + request.getContentID() + "] unknown");
        }
        long sequenceId = nextSequenceId.incrementAndGet();
        Path base = request.getPath() == null || request.getPath().isEmpty() ? exportDir : Paths.get(request.getPath());
        Path sequence = base.toAbsolutePath().resolve(String.valueOf(sequenceId));
        Path frameFile = sequence.resolve(FRAME_FILE);
        Files.createDirectories(frameFile.getParent());
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(frameFile)))) {
            for (ContentFrame frame : frames(request.getContentID(), request.getFrom(), request.getTo(), new Integer[0], null)) {
                out.writeInt(frame.getMediatype());
                out.writeInt(frame.getAttributes());
                out.writeLong(frame.getStartTimestamp());
                out.writeLong(frame.getEndTimestamp());
                out.writeInt(frame.getData().length);
                out.write(frame.getData());
            }
        }
        Properties properties = new Properties();
        properties.setProperty("ContentID", String.valueOf(request.getContentID()));
        properties.setProperty("ContentAlias", alias == null ? "" : alias);
        properties.setProperty("SequenceID", String.valueOf(sequenceId));
        properties.setProperty("From", String.valueOf(request.getFrom()));
        properties.setProperty("To", String.valueOf(request.getTo()));
        properties.setProperty("PasswordHash", request.getPassword() == null || request.getPassword().isEmpty() ? ""
                : hex("SHA-256", request.getPassword().getBytes(StandardCharsets.UTF_8)));
        properties.setProperty("SequenceHash", hex("MD5", Files.readAllBytes(frameFile)));
        try (OutputStream out = Files.newOutputStream(sequence.resolve(SEQUENCE_FILE))) {
            properties.store(out, "exported sequence");
        }
        exports.put(sequenceId, sequence);
        return sequence;
    }

    /** @return the directory of an export not yet downloaded, or null */
    Path exportedSequence(long sequenceId) {
        return exports.get(sequenceId);
    }

    void forgetExport(long sequenceId) {
        exports.remove(sequenceId);
    }

    /** The files of a sequence: path relative to it, MD5 of the file, length. */
    static List<ExportDirectoryEntry> files(Path sequence) throws IOException {
        try (Stream<Path> walk = Files.walk(sequence)) {
            List<ExportDirectoryEntry> entries = new ArrayList<>();
            for (Path file : walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                entries.add(new ExportDirectoryEntry(sequence.relativize(file).toString(), hex("MD5", Files.readAllBytes(file)),
                        Files.size(file)));
            }
            return entries;
        }
    }

    /** The sequence directories at or below the path (three levels deep). */
    @Override
    public RspGetImportPaths getImportPaths(ReqGetImportPaths request) throws TalraTorException {
        try (Stream<Path> walk = Files.walk(Paths.get(request.getPath()), 3)) {
            return new RspGetImportPaths(walk.filter(path -> Files.isRegularFile(path.resolve(SEQUENCE_FILE)))
                    .map(path -> path.toAbsolutePath().toString()).sorted().collect(Collectors.toList()));
        } catch (IOException ex) {
            throw new TalraTorException(ERR_CONTENT_INVALID, "Cannot read [" + request.getPath() + "]: " + ex.getMessage());
        }
    }

    /** The sequence in the path; its password has to match. */
    @Override
    public RspGetImportInfo getImportInfo(ReqGetImportInfo request) throws TalraTorException {
        Properties properties = new Properties();
        Path sequence = Paths.get(request.getPath());
        try (InputStream in = Files.newInputStream(sequence.resolve(SEQUENCE_FILE))) {
            properties.load(in);
        } catch (IOException ex) {
            throw new TalraTorException(ERR_CONTENT_INVALID, "No sequence in [" + request.getPath() + "]");
        }
        ExportedSequence info = new ExportedSequence(sequence, properties);
        if (!info.checkPassword(request.getPass())) {
            throw new TalraTorException(ERR_PASSWORD_WRONG, "Wrong password for [" + request.getPath() + "]");
        }
        return new RspGetImportInfo(List.of(new ImportInformation(info, "", "")));
    }

    /** An exported sequence as read from its sequence.properties. */
    private static final class ExportedSequence implements SequenceInfo {
        private final Path path;
        private final Properties properties;
        private long contentId;

        ExportedSequence(Path path, Properties properties) {
            this.path = path;
            this.properties = properties;
            this.contentId = Long.parseLong(properties.getProperty("ContentID"));
        }

        @Override
        public long getSequenceID() {
            return Long.parseLong(properties.getProperty("SequenceID"));
        }

        @Override
        public String getSequencePath() {
            return path.toAbsolutePath().toString();
        }

        @Override
        public long getContentID() {
            return contentId;
        }

        @Override
        public String getContentAlias() {
            return properties.getProperty("ContentAlias");
        }

        /** Sequences are written unencrypted. */
        @Override
        public String getSequenceCipher() {
            return null;
        }

        @Override
        public String getSequenceHash() {
            return properties.getProperty("SequenceHash");
        }

        /** Not known to the MDS. */
        @Override
        public long getVideoServerType() {
            return -1L;
        }

        @Override
        public long getVideoSourceType() {
            return -1L;
        }

        @Override
        public boolean checkPassword(String password) {
            String hash = properties.getProperty("PasswordHash", "");
            return hash.isEmpty() || (password != null && hash.equals(hex("SHA-256", password.getBytes(StandardCharsets.UTF_8))));
        }

        @Override
        public void setContentID(long contentId) {
            this.contentId = contentId;
        }
    }

    static String hex(String algorithm, byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public void close() {
        db.shutdown();
    }
}
