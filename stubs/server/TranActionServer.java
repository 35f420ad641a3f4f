/*
 * TranActionServer: a stand-in for the app's back end (http://…/tranAction!NAME.action),
 * written for tests and tries. Not the real service. JDK only, no package:
 *
 *   java stubs/server/TranActionServer.java [port] [seed]
 *
 * port 8080 and stubs/server/seed.txt by default; port 0 picks a free port. The first line
 * printed is "port N". Data is loaded from the seed and kept in memory (nothing is written
 * back); every answer is computed from it. Pictures and the apk are files beside the seed
 * (introUpload/NAME, imageUpload/USERID/NAME, the apk's path); uploaded photos stay in memory.
 * Requests are matched on the path only, whatever the host (proxy-style absolute URIs work).
 *
 * Seed format: one row per line, fields split by '|', '#' starts a comment line. An empty
 * field means "no value" (left out of the JSON). Dates are yyyy-MM-dd HH:mm:ss.S.
 *   user|id|login|passwordMd5|userName|nickName|photo|userBirthday|userSex|phone|email|idCode|type|language|industry|shortlink
 *   lang|id|dicTtemName            (languages)      ind|id|dicTtemName   (industries)
 *   exp|id|userId|title|workDate|content             (work experiences)
 *   dia|dialogId|userId|title|createDate|address|image   (records; image under imageUpload/USERID/)
 *   day|daylogId|dialogId|type|content|createDate|address (a record's logs)
 *   proj|id|name|address|type|startDate|endDate|srcLanName|targetLanName|price|popular
 *   fav|userId|poId                                  (favourite projects, in the order added)
 *   msg|id|userId|content|createDate                 (userId 0: for everyone)
 *   apk|versionCode|path                             (path relative to the seed's folder)
 * Lists answer newest first (highest id first; favourites: last added first), windowed by
 * [start, end); an empty list answers "]"; a change answers "1"; a failure "0".
 */
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class TranActionServer {
    static final Map<String, String[]> COLS = new HashMap<>();
    static {
        col("user", "id login password userName nickName photo userBirthday userSex phone email idCode type language industry shortlink");
        col("lang", "id dicTtemName");
        col("ind", "id dicTtemName");
        col("exp", "id userId title workDate content");
        col("dia", "dialogId userId title createDate address image");
        col("day", "daylogId dialogId type content createDate address");
        col("proj", "id name address type startDate endDate srcLanName targetLanName price popular");
        col("fav", "userId poId");
        col("msg", "id userId content createDate");
        col("apk", "versionCode path");
    }
    static void col(String kind, String names) { COLS.put(kind, names.split(" ")); }

    static final String USER_OUT = "id userName nickName photo userBirthday userSex phone email idCode type language industry languageName industryName shortlink";
    static final String EXP_OUT = "id title workDate content";
    static final String DIA_OUT = "dialogId title createDate address image";
    static final String DAY_OUT = "daylogId dialogId content createDate address";
    static final String PROJ_OUT = "id name address type startDate endDate srcLanName targetLanName price popular";
    static final String MSG_OUT = "id content createDate";

    static final Map<String, List<Map<String, String>>> db = new HashMap<>();
    static final Map<String, byte[]> uploads = new HashMap<>();
    static Path base;
    static int photoCount;

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.txt");
        if (args.length < 2 && !Files.exists(seed)) seed = Paths.get("seed.txt");
        seed = seed.toAbsolutePath().normalize();
        base = seed.getParent();
        for (String kind : COLS.keySet()) db.put(kind, new ArrayList<>());
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            String[] cols = COLS.get(f[0]);
            if (cols == null) throw new IllegalArgumentException("unknown seed row: " + line);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < cols.length; i++) row.put(cols[i], i + 1 < f.length ? f[i + 1].trim() : "");
            db.get(f[0]).add(row);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", TranActionServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("port " + server.getAddress().getPort());
    }

    static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "text/plain; charset=UTF-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            int bang = path.indexOf("tranAction!");
            if (bang >= 0 && path.endsWith(".action")) {
                String action = path.substring(bang + 11, path.length() - 7);
                byte[] body = ex.getRequestBody().readAllBytes();
                Map<String, String> p = new HashMap<>();
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                Map<String, byte[]> files = new HashMap<>();
                if (ct.toLowerCase().startsWith("multipart/")) multipart(body, ct, p, files);
                else form(new String(body, StandardCharsets.UTF_8), p);
                form(ex.getRequestURI().getRawQuery(), p);
                String answer;
                synchronized (db) { answer = action(action, p, files); }
                if (answer == null) { code = 404; answer = "no such action: " + action; }
                out = answer.getBytes(StandardCharsets.UTF_8);
            } else {
                Path file = base.resolve(path.replaceFirst("^/+", "")).normalize();
                String rel = base.relativize(file).toString().replace(File.separatorChar, '/');
                boolean allowed;
                synchronized (db) {
                    out = uploads.get(rel);
                    allowed = file.startsWith(base) && (rel.startsWith("introUpload/") || rel.startsWith("imageUpload/")
                            || db.get("apk").stream().anyMatch(a -> a.get("path").equals(rel)));
                }
                if (out == null && allowed && Files.isRegularFile(file)) out = Files.readAllBytes(file);
                if (out == null) { code = 404; out = ("not found: " + path).getBytes(StandardCharsets.UTF_8); }
                else type = rel.endsWith(".png") ? "image/png" : rel.matches("(?i).*\\.jpe?g") ? "image/jpeg"
                        : rel.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            }
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static String action(String name, Map<String, String> p, Map<String, byte[]> files) {
        String uid = p.getOrDefault("userId", "");
        Map<String, String> user = find("user", "id", uid);
        switch (name) {
            case "login": {
                for (Map<String, String> u : db.get("user"))
                    if (u.get("login").equals(p.get("userName")) && u.get("password").equalsIgnoreCase(p.getOrDefault("password", "")))
                        return u.get("id");
                return "0";
            }
            case "myInfo": {
                if (user == null) return "]";
                Map<String, String> u = new HashMap<>(user);
                u.put("languageName", names("lang", u.get("language")));
                u.put("industryName", names("ind", u.get("industry")));
                return json(List.of(u), USER_OUT, p);
            }
            case "language": return json(db.get("lang"), "id dicTtemName", null);
            case "industry": return json(db.get("ind"), "id dicTtemName", null);
            case "auth": {
                if (user == null) return "0";
                for (String k : "userName userSex phone email idCode type language industry".split(" "))
                    if (p.containsKey(k)) user.put(k, p.get(k).trim());
                if (p.containsKey("userBirthday")) user.put("userBirthday", birthday(p.get("userBirthday")));
                return "1";
            }
            case "changePwd": {
                if (user == null || p.getOrDefault("password", "").isEmpty()) return "0";
                user.put("password", p.get("password").toUpperCase());
                return "1";
            }
            case "apk": {
                Map<String, String> newest = null;
                for (Map<String, String> a : db.get("apk"))
                    if (newest == null || num(a.get("versionCode")) > num(newest.get("versionCode"))) newest = a;
                return newest != null && num(newest.get("versionCode")) > num(p.get("versionCode")) ? newest.get("path") : "0";
            }
            case "viewExp": return json(newest("exp", r -> r.get("userId").equals(uid)), EXP_OUT, p);
            case "addExp": {
                if (user == null) return "0";
                add("exp", next("exp", "id"), uid, p.get("title"), p.get("workDate"), p.get("content"));
                return "1";
            }
            case "updateExp": {
                Map<String, String> e = find("exp", "id", p.get("id"));
                if (e == null) return "0";
                for (String k : "title workDate content".split(" ")) if (p.containsKey(k)) e.put(k, p.get(k));
                return "1";
            }
            case "delExp": return db.get("exp").removeIf(r -> r.get("id").equals(p.get("id"))) ? "1" : "0";
            case "sendEmail": {
                if (user == null || p.getOrDefault("email", "").isEmpty()) return "0";
                String t = p.getOrDefault("type", "1");
                System.out.println("MAIL to=" + p.get("email") + " from=" + user.get("userName") + " type=" + t
                        + " link=http://resume.example/sli/" + user.get("shortlink") + "_" + t);
                return "1";
            }
            case "diaList": return json(newest("dia", r -> r.get("userId").equals(uid)), DIA_OUT, p);
            case "diaDel": {
                String id = p.get("dialogId");
                db.get("day").removeIf(r -> r.get("dialogId").equals(id));
                return db.get("dia").removeIf(r -> r.get("dialogId").equals(id)) ? "1" : "0";
            }
            case "dayList": return json(newest("day", r -> r.get("dialogId").equals(p.get("dialogId"))), DAY_OUT, p);
            case "dayDel": return db.get("day").removeIf(r -> r.get("daylogId").equals(p.get("daylogId"))) ? "1" : "0";
            case "addDay": {
                String dia = p.getOrDefault("dialogId", "").trim(), title = p.getOrDefault("title", "").trim();
                String address = p.getOrDefault("address", "");
                if (dia.isEmpty()) {
                    if (user == null || title.isEmpty()) return "0";
                    dia = next("dia", "dialogId");
                    add("dia", dia, uid, title, now(), address, "");
                } else if (find("dia", "dialogId", dia) == null) return "0";
                add("day", next("day", "daylogId"), dia, p.getOrDefault("type", "1"), p.getOrDefault("content", ""), now(), address);
                return "1";
            }
            case "searchProject": return json(newest("proj", r -> true), PROJ_OUT, p);
            case "addFavority": {
                String po = p.getOrDefault("poId", "");
                if (user == null || find("proj", "id", po) == null) return "0";
                if (favs(uid).stream().noneMatch(f -> f.get("poId").equals(po))) add("fav", uid, po);
                return "1";
            }
            case "myFavority": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> f : favs(uid)) list.add(0, find("proj", "id", f.get("poId")));
                list.removeIf(Objects::isNull);
                return json(list, PROJ_OUT, p);
            }
            case "myMessage": return json(newest("msg", r -> r.get("userId").equals("0") || r.get("userId").equals(uid)), MSG_OUT, p);
            case "uploadPhoto": {
                byte[] data = files.get("file");
                if (user == null || data == null || data.length == 0) return "0";
                String fn = p.getOrDefault("filename", p.getOrDefault("file", ""));
                String ext = fn.matches(".*\\.[A-Za-z0-9]{1,5}") ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".png";
                String photo = "u" + uid + "_" + (++photoCount) + "_" + System.currentTimeMillis() + ext;
                uploads.put("introUpload/" + photo, data);
                user.put("photo", photo);
                System.out.println("PHOTO user=" + uid + " name=" + photo + " bytes=" + data.length);
                return "1";
            }
            default: return null;
        }
    }

    // ---- data helpers ----
    static Map<String, String> find(String kind, String key, String value) {
        for (Map<String, String> r : db.get(kind)) if (r.get(key).equals(value)) return r;
        return null;
    }

    static List<Map<String, String>> favs(String uid) {
        List<Map<String, String>> l = new ArrayList<>(db.get("fav"));
        l.removeIf(f -> !f.get("userId").equals(uid));
        return l;
    }

    static List<Map<String, String>> newest(String kind, Predicate<Map<String, String>> keep) {
        String key = COLS.get(kind)[0];
        List<Map<String, String>> l = new ArrayList<>(db.get(kind));
        l.removeIf(keep.negate());
        l.sort((a, b) -> Long.compare(num(b.get(key)), num(a.get(key))));
        return l;
    }

    static void add(String kind, String... values) {
        Map<String, String> row = new LinkedHashMap<>();
        String[] cols = COLS.get(kind);
        for (int i = 0; i < cols.length; i++) row.put(cols[i], values[i] == null ? "" : values[i]);
        db.get(kind).add(row);
    }

    static String next(String kind, String key) {
        long max = 0;
        for (Map<String, String> r : db.get(kind)) max = Math.max(max, num(r.get(key)));
        return String.valueOf(max + 1);
    }

    static long num(String s) {
        try { return Long.parseLong(s.trim()); } catch (Exception e) { return -1; }
    }

    static String names(String dict, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            Map<String, String> d = find(dict, "id", id.trim());
            if (d != null) out.add(d.get("dicTtemName"));
        }
        return String.join(",", out);
    }

    static String birthday(String s) {
        String[] d = s.trim().split("[ T]")[0].split("-");
        try {
            return String.format("%04d-%02d-%02d 00:00:00.0", Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
        } catch (Exception e) { return s.trim(); }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + ".0";
    }

    // ---- JSON (by hand): [start, end) window, only the named fields, empty values left out ----
    static String json(List<Map<String, String>> list, String fields, Map<String, String> p) {
        int from = 0, to = list.size();
        if (p != null && num(p.get("start")) >= 0) from = (int) Math.min(num(p.get("start")), to);
        if (p != null && num(p.get("end")) >= 0) to = (int) Math.max(from, Math.min(num(p.get("end")), to));
        if (from >= to) return "]";
        StringBuilder sb = new StringBuilder("[");
        for (Map<String, String> row : list.subList(from, to)) {
            if (sb.length() > 1) sb.append(',');
            sb.append('{');
            boolean first = true;
            for (String f : fields.split(" ")) {
                String v = row.get(f);
                if (v == null || v.isEmpty()) continue;
                if (!first) sb.append(',');
                first = false;
                str(sb, f).append(':');
                str(sb, v);
            }
            sb.append('}');
        }
        return sb.append(']').toString();
    }

    static StringBuilder str(StringBuilder sb, String s) {
        sb.append('"');
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"');
    }

    // ---- request bodies ----
    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            p.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts go to p, file parts (those with a filename) to files. */
    static void multipart(byte[] body, String contentType, Map<String, String> p, Map<String, byte[]> files) {
        String b = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) b = part.substring(9).replace("\"", "");
        }
        if (b == null) return;
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) { pos = next; continue; }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    files.put(name, data);
                    p.putIfAbsent(name, filename);
                } else p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
