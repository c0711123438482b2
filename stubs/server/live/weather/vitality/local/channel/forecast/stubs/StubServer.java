// Stand-in for: every server the app calls, on one loopback port -
//   the AccuWeather API (WeatherApiService.BASE_API_URL, https://api.accuweather.com/),
//   the WAQI AQI API (AqiService.BASE_URL, https://api.waqi.info/, feed/geo:{lat};{lng}/),
//   RainViewer (RainViewerViewProvider, https://api.rainviewer.com/public/weather-maps.json and the
//   tile PNGs under the "host" it names), and ip-api.com (ForRxIPLocateNewObservable, http://ip-api.com/json).
// JDK com.sun.net.httpserver only; answers computed by StubWeather from StubCities. Started by
// tests and the launcher; useAsBaseUrls() points the app's base-URL settings at it.
package live.weather.vitality.local.channel.forecast.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import live.weather.vitality.local.channel.forecast.stubs.StubCities.City;

/** One small HTTP server on 127.0.0.1 (ephemeral port) answering every endpoint the app calls. */
public final class StubServer implements AutoCloseable {

  /** System properties the app reads for its base URLs (each defaults to the URL in the code). */
  public static final String WEATHER_PROPERTY = "weather.api.base.url";
  public static final String AQI_PROPERTY = "aqi.api.base.url";
  public static final String RADAR_PROPERTY = "radar.api.base.url";
  public static final String IPLOCATE_PROPERTY = "iplocate.api.base.url";
  public static final String[] PROPERTIES = {WEATHER_PROPERTY, AQI_PROPERTY, RADAR_PROPERTY, IPLOCATE_PROPERTY};

  private static final Gson GSON = new GsonBuilder().serializeNulls().create();

  private final HttpServer server;
  private final ExecutorService pool;
  private final String baseUrl;

  private StubServer(HttpServer server, ExecutorService pool) {
    this.server = server;
    this.pool = pool;
    this.baseUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
  }

  /** Starts a server on the loopback address and an ephemeral port. */
  public static StubServer start() throws IOException {
    HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    ExecutorService pool = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "stub-server");
      t.setDaemon(true);
      return t;
    });
    StubServer s = new StubServer(http, pool);
    http.createContext("/", s::handle);
    http.setExecutor(pool);
    http.start();
    return s;
  }

  /** "http://127.0.0.1:PORT/" - base of every endpoint. */
  public String baseUrl() { return baseUrl; }

  /** Points all the app's base-URL settings (system properties) at this server. */
  public StubServer useAsBaseUrls() {
    for (String p : PROPERTIES) System.setProperty(p, baseUrl);
    return this;
  }

  @Override
  public void close() {
    server.stop(0);
    pool.shutdownNow();
  }

  /** Runs the server standalone until killed: java ... StubServer [port is always ephemeral]. */
  public static void main(String[] args) throws Exception {
    StubServer s = start();
    System.out.println("stub server: " + s.baseUrl());
    for (String p : PROPERTIES) System.out.println("  -D" + p + "=" + s.baseUrl());
    Thread.currentThread().join();
  }

  // ---------------------------------------------------------------- routing
  private static final Pattern GEO_FEED = Pattern.compile("feed/geo:(-?[\\d.]+);(-?[\\d.]+)/?");
  private static final Pattern TILE = Pattern.compile("v2/radar/(?:nowcast_)?(\\d+)/(\\d+)/(\\d+)/(\\d+)/(\\d+)(?:/.*)?\\.png");
  private static final Pattern IP = Pattern.compile("json(?:/([^/]+))?/?");
  private static final Pattern TOP = Pattern.compile("locations/v1/topcities/(\\d+)(?:\\.json)?");
  private static final Pattern NEIGHBORS = Pattern.compile("locations/v1/cities/neighbors/([^/]+?)(?:\\.json)?");
  private static final Pattern ADMIN_SEARCH = Pattern.compile("locations/v1/adminareas/([A-Za-z]+)/?search(?:\\.json)?");
  private static final Pattern ADMIN = Pattern.compile("locations/v1/adminareas/([A-Za-z]+)/?(?:\\.json)?");
  private static final Pattern CITY_SEARCH = Pattern.compile("locations/v1/cities/([A-Za-z]+)/([^/]*?)/?search(?:\\.json)?");
  private static final Pattern BY_KEY = Pattern.compile("locations/v1/([^/]+?)(?:\\.json)?");
  private static final Pattern HOURLY = Pattern.compile("forecasts/v1/hourly/(\\d+)hour/([^/]+?)(?:\\.json)?");
  private static final Pattern DAILY = Pattern.compile("forecasts/v1/daily/(\\d+)day/([^/]+?)(?:\\.json)?");
  private static final Pattern CURRENT = Pattern.compile("currentconditions/v1/([^/]+?)(/historical(/24)?)?(?:\\.json)?");
  private static final Pattern ALERTS = Pattern.compile("alerts/v1/([^/]+?)(?:\\.json)?");
  private static final Pattern INDICES = Pattern.compile("indices/v1/daily/(\\d+)day/(?:groups/\\d+/|\\d+/)?([^/]+?)(?:\\.json)?");
  private static final Pattern AQ_CURRENT = Pattern.compile("airquality/v2/currentconditions/([^/]+?)(?:\\.json)?");
  private static final Pattern AQ_HOURLY = Pattern.compile("airquality/v2/forecasts/hourly/(\\d+)hour/([^/]+?)(?:\\.json)?");

  private void handle(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getRawPath();
      path = URLDecoder.decode(path.replaceFirst("^/+", ""), StandardCharsets.UTF_8);
      Map<String, String> q = query(ex.getRequestURI().getRawQuery());
      Object answer = route(ex, path, q);
      if (answer instanceof byte[]) {
        send(ex, 200, "image/png", (byte[]) answer);
      } else if (answer == null) {
        send(ex, 404, "application/json", GSON.toJson(StubWeather.m("Code", "ResourceNotFound",
            "Message", "No stand-in answer for " + path, "Reference", path)).getBytes(StandardCharsets.UTF_8));
      } else {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
      }
    } catch (RuntimeException e) {
      send(ex, 400, "application/json", GSON.toJson(StubWeather.m("Code", "BadRequest", "Message", String.valueOf(e)))
          .getBytes(StandardCharsets.UTF_8));
    } finally {
      ex.close();
    }
  }

  /**
   * No request here reads an apikey or token. AccuWeather refuses calls without a valid apikey and
   * WAQI requires a token, but this stub answers every one of them the same way.
   */
  private Object route(HttpExchange ex, String path, Map<String, String> q) throws IOException {
    boolean details = bool(q.get("details"));
    // When no metric parameter is sent, this stub answers in metric units. AccuWeather's forecast
    // endpoints default to imperial units.
    boolean metric = q.containsKey("metric") ? bool(q.get("metric")) : true;
    Matcher mt;
    // --- radar
    if (path.equals("public/weather-maps.json") || path.equals("weather-maps.json")) {
      // The host in this answer is this server's own base URL without its trailing slash, so tile
      // requests come back here and are matched by TILE. RainViewer names a separate tile host of
      // its own.
      return StubWeather.weatherMaps(baseUrl.substring(0, baseUrl.length() - 1));
    }
    if ((mt = TILE.matcher(path)).matches()) {
      return StubWeather.radarTile(Long.parseLong(mt.group(1)), Integer.parseInt(mt.group(2)),
          Integer.parseInt(mt.group(3)), Integer.parseInt(mt.group(4)), Integer.parseInt(mt.group(5)));
    }
    // --- ip-api.com
    if ((mt = IP.matcher(path)).matches()) {
      // With no address in the path, ip-api.com locates the caller's public address. Here the
      // caller is on loopback, so a loopback address is what goes to StubWeather.ipApi.
      String ip = mt.group(1) != null ? mt.group(1) : ex.getRemoteAddress().getAddress().getHostAddress();
      return StubWeather.ipApi(ip);
    }
    // --- WAQI
    if ((mt = GEO_FEED.matcher(path)).matches()) {
      return StubWeather.waqi(Double.parseDouble(mt.group(1)), Double.parseDouble(mt.group(2)));
    }
    // --- AccuWeather locations
    if (path.matches("locations/v1/cities/geoposition/search(\\.json)?")) {
      double[] ll = latLon(q.get("q"));
      return StubWeather.location(StubCities.nearest(ll[0], ll[1]), details);
    }
    if (path.matches("locations/v1/(cities/)?search(\\.json)?")) {
      return StubWeather.locations(StubCities.search(q.get("q"), false), details);
    }
    if (path.matches("locations/v1/cities/autocomplete(\\.json)?")) {
      List<Object> out = new ArrayList<>();
      for (City c : StubCities.search(q.get("q"), true)) out.add(StubWeather.autocomplete(c));
      return out;
    }
    if (path.matches("locations/v1/cities/ipaddress(\\.json)?")) {
      String ip = q.getOrDefault("q", ex.getRemoteAddress().getAddress().getHostAddress());
      return StubWeather.location(StubCities.forIp(ip), details);
    }
    if ((mt = TOP.matcher(path)).matches()) {
      int n = Math.min(Integer.parseInt(mt.group(1)), StubCities.ALL.size());
      return StubWeather.locations(StubCities.ALL.subList(0, n), details);
    }
    if ((mt = NEIGHBORS.matcher(path)).matches()) {
      City c = StubCities.byKey(mt.group(1));
      if (c == null) return null;
      List<City> near = StubCities.byDistance(c.lat, c.lon);
      return StubWeather.locations(near.subList(1, Math.min(6, near.size())), details);
    }
    if (path.matches("locations/v1/countries/search(\\.json)?")) {
      String text = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
      Map<String, Object> byId = new LinkedHashMap<>();
      for (City c : StubCities.ALL) {
        if (!byId.containsKey(c.countryId) && (c.countryName.toLowerCase(Locale.ROOT).contains(text)
            || c.countryId.equalsIgnoreCase(text))) {
          byId.put(c.countryId, StubWeather.countryFull(c));
        }
      }
      return new ArrayList<>(byId.values());
    }
    if ((mt = ADMIN_SEARCH.matcher(path)).matches() || (mt = ADMIN.matcher(path)).matches()) {
      boolean search = mt.pattern() == ADMIN_SEARCH;
      String text = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
      int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
      Set<String> seen = new LinkedHashSet<>();
      List<Object> out = new ArrayList<>();
      for (City c : StubCities.ALL) {
        if (!c.countryId.equalsIgnoreCase(mt.group(1)) || !seen.add(c.adminId)) continue;
        if (search && !c.adminName.toLowerCase(Locale.ROOT).contains(text)) continue;
        out.add(StubWeather.adminArea(c));
      }
      return out.subList(Math.min(offset, out.size()), out.size());
    }
    if ((mt = CITY_SEARCH.matcher(path)).matches()) {
      String text = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
      int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
      List<City> hits = new ArrayList<>();
      for (City c : StubCities.ALL) {
        if (c.countryId.equalsIgnoreCase(mt.group(1)) && (mt.group(2).isEmpty() || c.adminId.equalsIgnoreCase(mt.group(2)))
            && c.name.toLowerCase(Locale.ROOT).contains(text)) hits.add(c);
      }
      return StubWeather.locations(hits.subList(Math.min(offset, hits.size()), hits.size()), details);
    }
    if ((mt = BY_KEY.matcher(path)).matches()) {
      City c = StubCities.byKey(mt.group(1));
      return c == null ? null : StubWeather.location(c, details);
    }
    // --- AccuWeather forecasts and conditions
    if ((mt = HOURLY.matcher(path)).matches()) {
      City c = StubCities.byKey(mt.group(2));
      return c == null ? null : StubWeather.hourly(c, Integer.parseInt(mt.group(1)), metric);
    }
    if ((mt = DAILY.matcher(path)).matches()) {
      City c = StubCities.byKey(mt.group(2));
      return c == null ? null : StubWeather.daily(c, Integer.parseInt(mt.group(1)), metric);
    }
    if (path.matches("forecasts/v1/minute(/1minute)?(\\.json)?")) {
      double[] ll = latLon(q.get("q"));
      return StubWeather.minutes(ll[0], ll[1]);
    }
    if ((mt = CURRENT.matcher(path)).matches()) {
      City c = StubCities.byKey(mt.group(1));
      if (c == null) return null;
      return StubWeather.currentList(c, mt.group(3) != null ? 24 : mt.group(2) != null ? 6 : 1);
    }
    if ((mt = ALERTS.matcher(path)).matches()) {
      City c = StubCities.byKey(mt.group(1));
      return c == null ? null : StubWeather.alerts(c);
    }
    if ((mt = INDICES.matcher(path)).matches()) {
      City c = StubCities.byKey(mt.group(2));
      return c == null ? null : StubWeather.indices(c, Integer.parseInt(mt.group(1)));
    }
    if ((mt = AQ_CURRENT.matcher(path)).matches()) {
      City c = StubCities.byKey(mt.group(1));
      return c == null ? null : StubWeather.aqiCurrent(c, bool(q.get("pollutants")));
    }
    if ((mt = AQ_HOURLY.matcher(path)).matches()) {
      City c = StubCities.byKey(mt.group(2));
      return c == null ? null : StubWeather.aqiHourly(c, Integer.parseInt(mt.group(1)), bool(q.get("pollutants")));
    }
    return null;
  }

  // ---------------------------------------------------------------- helpers
  private static Map<String, String> query(String raw) {
    Map<String, String> q = new LinkedHashMap<>();
    if (raw == null || raw.isEmpty()) return q;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
      q.put(k, v);
    }
    return q;
  }

  private static boolean bool(String s) { return s != null && (s.equalsIgnoreCase("true") || s.equals("1")); }

  /** "lat,lon" as the app sends it for geoposition and minute-cast queries. */
  private static double[] latLon(String s) {
    if (s == null) throw new IllegalArgumentException("q=lat,lon is required");
    String[] parts = s.split(",");
    return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
  }

  private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(code, body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }
}
