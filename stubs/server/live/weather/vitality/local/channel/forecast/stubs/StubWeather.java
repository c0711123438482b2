// Stand-in for: the answers of the AccuWeather API (api.accuweather.com: locations, current
// conditions, hourly/daily/minute forecasts, alerts, indices, air quality), the WAQI feed
// (api.waqi.info feed/geo:{lat};{lng}), RainViewer (api.rainviewer.com weather-maps.json + tiles)
// and ip-api.com/json. Every answer is computed here from the request (position, date, hour, the
// counts asked for); the field names are the ones the app's Gson beans read. No canned files.
package live.weather.vitality.local.channel.forecast.stubs;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneOffsetTransition;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

import live.weather.vitality.local.channel.forecast.stubs.StubCities.City;

/** Weather model and JSON shapes (as maps and lists, written by Gson in StubServer). */
public final class StubWeather {
  private StubWeather() {}

  static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

  // ---------------------------------------------------------------- JSON helpers
  static Map<String, Object> m(Object... kv) {
    Map<String, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
    return map;
  }

  static double r1(double v) { return Math.round(v * 10) / 10.0; }

  static Map<String, Object> uv(double value, String unit, int type) {
    return m("Value", r1(value), "Unit", unit, "UnitType", type);
  }

  static Map<String, Object> both(Map<String, Object> metric, Map<String, Object> imperial) {
    return m("Metric", metric, "Imperial", imperial);
  }

  static double cToF(double c) { return c * 9 / 5 + 32; }

  static Map<String, Object> tempC(double c) { return uv(c, "C", 17); }
  static Map<String, Object> tempF(double c) { return uv(cToF(c), "F", 18); }
  static Map<String, Object> temp(double c, boolean metric) { return metric ? tempC(c) : tempF(c); }
  static Map<String, Object> tempBoth(double c) { return both(tempC(c), tempF(c)); }
  static Map<String, Object> speed(double kmh, boolean metric) { return metric ? uv(kmh, "km/h", 7) : uv(kmh / 1.609, "mi/h", 9); }
  static Map<String, Object> speedBoth(double kmh) { return both(speed(kmh, true), speed(kmh, false)); }
  static Map<String, Object> dist(double km, boolean metric) { return metric ? uv(km, "km", 6) : uv(km / 1.609, "mi", 2); }
  static Map<String, Object> height(double m, boolean metric) { return metric ? uv(m, "m", 5) : uv(m * 3.281, "ft", 0); }
  static Map<String, Object> liquid(double mm, boolean metric) { return metric ? uv(mm, "mm", 3) : uv(mm / 25.4, "in", 1); }
  static Map<String, Object> liquidBoth(double mm) { return both(liquid(mm, true), liquid(mm, false)); }
  static Map<String, Object> snow(double cm, boolean metric) { return metric ? uv(cm, "cm", 4) : uv(cm / 2.54, "in", 1); }

  static String iso(ZonedDateTime t) { return ISO.format(t); }

  // ---------------------------------------------------------------- model
  /** Deterministic value in [0,1) from a seed and two coordinates. */
  static double noise(long seed, long a, long b) {
    long h = seed * 0x9E3779B97F4A7C15L + a * 0xC2B2AE3D27D4EB4FL + b * 0x165667B19E3779F9L;
    h ^= h >>> 33; h *= 0xff51afd7ed558ccdL; h ^= h >>> 33; h *= 0xc4ceb9fe1a85ec53L; h ^= h >>> 33;
    return (h >>> 11) / (double) (1L << 53);
  }

  /** noise() smoothed along a with knots every `step`. */
  static double smooth(long seed, double a, double step, long b) {
    double k = Math.floor(a / step), f = a / step - k;
    double f2 = f * f * (3 - 2 * f);
    return noise(seed, (long) k, b) * (1 - f2) + noise(seed, (long) k + 1, b) * f2;
  }

  static long seedOf(double lat, double lon) {
    return Math.round(lat * 100) * 100003L + Math.round(lon * 100);
  }

  /** Weather at one place and moment. */
  static final class Wx {
    double lat, lon; long seed; ZonedDateTime t;
    double tempC, feelC, dewC, humidity, cloud, precipProb, windKmh, gustKmh, windDeg, pressure, visKm, uv;
    boolean day; int icon; String phrase;
  }

  static double[] sunHours(double lat, double lon, LocalDate d, ZoneId z) {
    int doy = d.getDayOfYear();
    double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + doy) / 365.0);
    double x = -Math.tan(Math.toRadians(lat)) * Math.tan(decl);
    double ha = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, x))));
    double off = z.getRules().getOffset(d.atTime(12, 0).atZone(z).toInstant()).getTotalSeconds() / 3600.0;
    double noon = 12 - lon / 15 + off;
    return new double[] {noon - ha / 15, noon + ha / 15};
  }

  /**
   * Unlike AccuWeather, which reports observed and modelled weather, this stub derives every value
   * from a seed of the position and from the given time, so equal place and time always give equal
   * weather.
   */
  static Wx wx(double lat, double lon, ZonedDateTime t) {
    Wx w = new Wx();
    w.lat = lat; w.lon = lon; w.seed = seedOf(lat, lon); w.t = t;
    double hours = t.toEpochSecond() / 3600.0;
    int doy = t.getDayOfYear();
    double localHour = t.getHour() + t.getMinute() / 60.0;
    double mean = 28 - 0.45 * Math.abs(lat);
    double season = -Math.cos(2 * Math.PI * (doy - 15) / 365.0) * 0.3 * Math.abs(lat) * Math.signum(lat);
    double diurnal = 5 * Math.sin(2 * Math.PI * (localHour - 9) / 24.0);
    double daily = (smooth(w.seed, hours, 24, 1) - 0.5) * 8;
    w.cloud = Math.round(smooth(w.seed, hours, 6, 2) * 100);
    w.precipProb = Math.max(0, Math.min(100, Math.round((w.cloud - 45) * 1.6 + noise(w.seed, (long) hours, 3) * 15)));
    w.tempC = r1(mean + season + diurnal * (1 - w.cloud / 200) + daily);
    w.humidity = Math.round(35 + w.cloud * 0.5 + w.precipProb * 0.1);
    w.dewC = r1(w.tempC - (100 - w.humidity) / 5.0);
    w.windKmh = r1(4 + smooth(w.seed, hours, 8, 4) * 30);
    w.gustKmh = r1(w.windKmh * 1.5 + 3);
    w.windDeg = Math.round(smooth(w.seed, hours, 12, 5) * 359);
    w.feelC = r1(w.tempC - w.windKmh / 10 + (w.humidity > 70 && w.tempC > 20 ? 2 : 0));
    w.pressure = r1(1013 + (smooth(w.seed, hours, 24, 6) - 0.5) * 30);
    w.visKm = r1(Math.max(1, 16 - w.precipProb / 8.0));
    double[] sun = sunHours(lat, lon, t.toLocalDate(), t.getZone());
    w.day = localHour >= sun[0] && localHour < sun[1];
    double elev = w.day ? Math.sin(Math.PI * (localHour - sun[0]) / Math.max(0.1, sun[1] - sun[0])) : 0;
    w.uv = Math.max(0, Math.round(elev * 11 * (1 - Math.abs(lat) / 100) * (1 - w.cloud / 150)));
    boolean cold = w.tempC <= 0.5;
    if (w.precipProb >= 65) { w.icon = cold ? 22 : 18; w.phrase = cold ? "Snow" : "Rain"; }
    else if (w.precipProb >= 45) { w.icon = cold ? (w.day ? 20 : 43) : (w.day ? 14 : 39); w.phrase = cold ? "Flurries" : "Showers"; }
    else if (w.cloud < 20) { w.icon = w.day ? 1 : 33; w.phrase = w.day ? "Sunny" : "Clear"; }
    else if (w.cloud < 40) { w.icon = w.day ? 2 : 34; w.phrase = w.day ? "Mostly sunny" : "Mostly clear"; }
    else if (w.cloud < 60) { w.icon = w.day ? 3 : 35; w.phrase = w.day ? "Partly sunny" : "Partly cloudy"; }
    else if (w.cloud < 80) { w.icon = w.day ? 6 : 38; w.phrase = "Mostly cloudy"; }
    else { w.icon = 7; w.phrase = "Cloudy"; }
    return w;
  }

  static Wx wx(City c, ZonedDateTime t) { return wx(c.lat, c.lon, t); }

  static final String[] DIRS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};

  static Map<String, Object> direction(double deg) {
    String d = DIRS[(int) Math.round(deg / 22.5) % 16];
    return m("Degrees", (int) deg, "Localized", d, "English", d);
  }

  static String uvText(double uv) {
    return uv <= 2 ? "Low" : uv <= 5 ? "Moderate" : uv <= 7 ? "High" : uv <= 10 ? "Very High" : "Extreme";
  }

  static double rainMm(Wx w) { return w.precipProb >= 45 && w.tempC > 0.5 ? r1((w.precipProb - 40) / 10.0) : 0; }
  static double snowCm(Wx w) { return w.precipProb >= 45 && w.tempC <= 0.5 ? r1((w.precipProb - 40) / 12.0) : 0; }

  // ---------------------------------------------------------------- locations
  static Map<String, Object> timeZone(ZoneId z, Instant now) {
    boolean dst = z.getRules().isDaylightSavings(now);
    ZoneOffsetTransition next = z.getRules().nextTransition(now);
    return m("Code", java.util.TimeZone.getTimeZone(z).getDisplayName(dst, java.util.TimeZone.SHORT, Locale.US),
        "Name", z.getId(),
        "GmtOffset", z.getRules().getOffset(now).getTotalSeconds() / 3600.0,
        "IsDaylightSaving", dst,
        "NextOffsetChange", next == null ? null : DateTimeFormatter.ISO_INSTANT.format(next.getInstant()));
  }

  static Map<String, Object> geo(City c) {
    return m("Latitude", c.lat, "Longitude", c.lon, "Elevation", both(height(c.elevation, true), height(c.elevation, false)));
  }

  static Map<String, Object> country(City c) {
    return m("ID", c.countryId, "LocalizedName", c.countryName, "EnglishName", c.countryName);
  }

  static Map<String, Object> adminArea(City c) {
    return m("ID", c.adminId, "LocalizedName", c.adminName, "EnglishName", c.adminName, "Level", 1,
        "LocalizedType", "State", "EnglishType", "State", "CountryID", c.countryId);
  }

  static Map<String, Object> location(City c, boolean details) {
    Map<String, Object> o = m("Version", 1, "Key", c.key, "Type", "City", "Rank", 10 + StubCities.ALL.indexOf(c),
        "LocalizedName", c.name, "EnglishName", c.name, "PrimaryPostalCode", "",
        "Region", m("ID", c.regionId, "LocalizedName", c.regionName, "EnglishName", c.regionName),
        "Country", country(c), "AdministrativeArea", adminArea(c),
        "TimeZone", timeZone(c.zone, Instant.now()), "GeoPosition", geo(c), "IsAlias", false);
    if (details) {
      o.put("Details", m("Key", c.key, "StationCode", "ST" + c.key, "StationGmtOffset",
          (float) (c.zone.getRules().getOffset(Instant.now()).getTotalSeconds() / 3600.0),
          "BandMap", c.regionId, "Climo", c.countryId + c.adminId, "LocalRadar", "", "Metar", "",
          "NXMetro", "", "NXState", "", "Population", 1_000_000 + (int) (noise(seedOf(c.lat, c.lon), 7, 7) * 9_000_000),
          "PrimaryWarningCountyCode", "", "PrimaryWarningZoneCode", "", "Satellite", c.regionId,
          "Synoptic", "", "MarineStation", "", "MarineStationGMTOffset", null, "VideoCode", ""));
    }
    return o;
  }

  static Map<String, Object> autocomplete(City c) {
    return m("Version", 1, "Key", c.key, "Type", "City", "Rank", 10 + StubCities.ALL.indexOf(c), "LocalizedName", c.name,
        "Country", m("ID", c.countryId, "LocalizedName", c.countryName),
        "AdministrativeArea", m("ID", c.adminId, "LocalizedName", c.adminName));
  }

  static Map<String, Object> countryFull(City c) {
    Map<String, Object> o = country(c);
    o.put("TimeZone", timeZone(c.zone, Instant.now()));
    o.put("GeoPosition", geo(c));
    return o;
  }

  static List<Object> locations(List<City> cities, boolean details) {
    List<Object> out = new ArrayList<>();
    for (City c : cities) out.add(location(c, details));
    return out;
  }

  // ---------------------------------------------------------------- current conditions
  static Map<String, Object> current(City c, ZonedDateTime t) {
    Wx w = wx(c, t);
    double p1 = rainMm(w);
    Map<String, Object> precipSummary = m("Precipitation", liquidBoth(p1), "PastHour", liquidBoth(p1));
    double[] ranges = {3, 6, 9, 12, 18, 24};
    String[] names = {"Past3Hours", "Past6Hours", "Past9Hours", "Past12Hours", "Past18Hours", "Past24Hours"};
    for (int i = 0; i < ranges.length; i++) {
      double sum = 0;
      for (int h = 0; h < ranges[i]; h++) sum += rainMm(wx(c, t.minusHours(h)));
      precipSummary.put(names[i], liquidBoth(r1(sum)));
    }
    Map<String, Object> tempSummary = new LinkedHashMap<>();
    int[] spans = {6, 12, 24};
    for (int s : spans) {
      double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
      for (int h = 0; h < s; h++) { double v = wx(c, t.minusHours(h)).tempC; lo = Math.min(lo, v); hi = Math.max(hi, v); }
      tempSummary.put("Past" + s + "HourRange", m("Minimum", tempBoth(lo), "Maximum", tempBoth(hi)));
    }
    double yesterday = wx(c, t.minusHours(24)).tempC;
    double pressureBefore = wx(c, t.minusHours(3)).pressure;
    String tendency = w.pressure > pressureBefore + 0.5 ? "R" : w.pressure < pressureBefore - 0.5 ? "F" : "S";
    return m("LocalObservationDateTime", iso(t), "EpochTime", t.toEpochSecond(), "WeatherText", w.phrase,
        "WeatherIcon", w.icon, "HasPrecipitation", w.precipProb >= 45,
        "PrecipitationType", w.precipProb >= 45 ? (w.tempC <= 0.5 ? "Snow" : "Rain") : null,
        "IsDayTime", w.day, "Temperature", tempBoth(w.tempC), "RealFeelTemperature", tempBoth(w.feelC),
        "RealFeelTemperatureShade", tempBoth(w.feelC - 1), "RelativeHumidity", (int) w.humidity,
        "IndoorRelativeHumidity", (int) Math.min(60, w.humidity), "DewPoint", tempBoth(w.dewC),
        "Wind", m("Direction", direction(w.windDeg), "Speed", speedBoth(w.windKmh)),
        "WindGust", m("Speed", speedBoth(w.gustKmh)), "UVIndex", (int) w.uv, "UVIndexText", uvText(w.uv),
        "Visibility", both(dist(w.visKm, true), dist(w.visKm, false)), "ObstructionsToVisibility", "",
        "CloudCover", (int) w.cloud, "Ceiling", both(height(12000 - w.cloud * 100, true), height(12000 - w.cloud * 100, false)),
        "Pressure", both(uv(w.pressure, "mb", 14), uv(w.pressure * 0.02953, "inHg", 12)),
        "PressureTendency", m("LocalizedText", tendency.equals("R") ? "Rising" : tendency.equals("F") ? "Falling" : "Steady", "Code", tendency),
        "Past24HourTemperatureDeparture", tempBoth(r1(w.tempC - yesterday)),
        "ApparentTemperature", tempBoth(w.feelC), "WindChillTemperature", tempBoth(r1(w.tempC - w.windKmh / 8)),
        "WetBulbTemperature", tempBoth(r1((w.tempC + w.dewC) / 2)), "Precip1hr", liquidBoth(p1),
        "PrecipitationSummary", precipSummary, "TemperatureSummary", tempSummary,
        "MobileLink", "", "Link", "");
  }

  /** The current condition and the hours before it, newest first. */
  static List<Object> currentList(City c, int hours) {
    ZonedDateTime now = ZonedDateTime.now(c.zone).truncatedTo(ChronoUnit.MINUTES);
    List<Object> out = new ArrayList<>();
    for (int h = 0; h < hours; h++) out.add(current(c, h == 0 ? now : now.truncatedTo(ChronoUnit.HOURS).minusHours(h)));
    return out;
  }

  // ---------------------------------------------------------------- hourly
  static List<Object> hourly(City c, int count, boolean metric) {
    ZonedDateTime t0 = ZonedDateTime.now(c.zone).truncatedTo(ChronoUnit.HOURS).plusHours(1);
    List<Object> out = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      ZonedDateTime t = t0.plusHours(i);
      Wx w = wx(c, t);
      double rain = rainMm(w), snow = snowCm(w);
      out.add(m("DateTime", iso(t), "EpochDateTime", t.toEpochSecond(), "WeatherIcon", w.icon, "IconPhrase", w.phrase,
          "HasPrecipitation", w.precipProb >= 45, "IsDaylight", w.day,
          "Temperature", temp(w.tempC, metric), "RealFeelTemperature", temp(w.feelC, metric),
          "WetBulbTemperature", temp((w.tempC + w.dewC) / 2, metric), "DewPoint", temp(w.dewC, metric),
          "Wind", m("Speed", speed(w.windKmh, metric), "Direction", direction(w.windDeg)),
          "WindGust", m("Speed", speed(w.gustKmh, metric)), "RelativeHumidity", (int) w.humidity,
          "Visibility", dist(w.visKm, metric), "Ceiling", height(12000 - w.cloud * 100, metric),
          "UVIndex", (int) w.uv, "UVIndexText", uvText(w.uv), "PrecipitationProbability", (int) w.precipProb,
          "RainProbability", w.tempC > 0.5 ? (int) w.precipProb : 0, "SnowProbability", w.tempC <= 0.5 ? (int) w.precipProb : 0,
          "IceProbability", 0, "TotalLiquid", liquid(rain + snow, metric), "Rain", liquid(rain, metric),
          "Snow", snow(snow, metric), "Ice", liquid(0, metric), "CloudCover", (int) w.cloud, "MobileLink", "", "Link", ""));
    }
    return out;
  }

  // ---------------------------------------------------------------- daily
  static Map<String, Object> halfDay(City c, ZonedDateTime from, int hours, boolean metric) {
    Wx worst = null; double cloud = 0, rain = 0, snow = 0, wind = 0, gust = 0, hoursPrecip = 0, deg = 0;
    for (int h = 0; h < hours; h++) {
      Wx w = wx(c, from.plusHours(h));
      if (worst == null || w.precipProb > worst.precipProb) worst = w;
      cloud += w.cloud; rain += rainMm(w); snow += snowCm(w);
      if (w.windKmh > wind) { wind = w.windKmh; deg = w.windDeg; }
      gust = Math.max(gust, w.gustKmh);
      if (w.precipProb >= 45) hoursPrecip++;
    }
    Wx mid = wx(c, from.plusHours(hours / 2));
    Wx shown = worst.precipProb >= 45 ? worst : mid;
    int pp = (int) worst.precipProb;
    return m("Icon", shown.icon, "IconPhrase", shown.phrase, "HasPrecipitation", pp >= 45,
        "ShortPhrase", shown.phrase, "LongPhrase", shown.phrase + ", wind " + DIRS[(int) Math.round(deg / 22.5) % 16] + " " + Math.round(wind) + " km/h",
        "PrecipitationProbability", pp, "ThunderstormProbability", pp >= 70 && worst.tempC > 15 ? pp / 3 : 0,
        "RainProbability", worst.tempC > 0.5 ? pp : 0, "SnowProbability", worst.tempC <= 0.5 ? pp : 0, "IceProbability", 0,
        "Wind", m("Speed", speed(wind, metric), "Direction", direction(deg)),
        "WindGust", m("Speed", speed(gust, metric), "Direction", direction(deg)),
        "TotalLiquid", liquid(r1(rain + snow), metric), "Rain", liquid(r1(rain), metric), "Snow", snow(r1(snow), metric),
        "Ice", liquid(0, metric), "HoursOfPrecipitation", hoursPrecip, "HoursOfRain", rain > 0 ? hoursPrecip : 0,
        "HoursOfSnow", snow > 0 ? hoursPrecip : 0, "HoursOfIce", 0, "CloudCover", (int) Math.round(cloud / hours));
  }

  static ZonedDateTime atLocalHours(LocalDate d, double h, ZoneId z) {
    return d.atStartOfDay(z).plusSeconds((long) (h * 3600));
  }

  static Map<String, Object> day(City c, LocalDate d, boolean metric) {
    ZonedDateTime day7 = d.atTime(7, 0).atZone(c.zone);
    double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE, loF = Double.MAX_VALUE, hiF = -Double.MAX_VALUE, sunH = 0, maxUv = 0;
    for (int h = 0; h < 24; h++) {
      Wx w = wx(c, d.atStartOfDay(c.zone).plusHours(h));
      lo = Math.min(lo, w.tempC); hi = Math.max(hi, w.tempC);
      loF = Math.min(loF, w.feelC); hiF = Math.max(hiF, w.feelC);
      if (w.day && w.cloud < 50) sunH++;
      maxUv = Math.max(maxUv, w.uv);
    }
    double[] sun = sunHours(c.lat, c.lon, d, c.zone);
    ZonedDateTime rise = atLocalHours(d, sun[0], c.zone), set = atLocalHours(d, sun[1], c.zone);
    double moonAge = ((d.toEpochDay() - 10962 + 29.53 * 1000) % 29.53); // 2000-01-06 was a new moon
    String[] phases = {"New", "WaxingCrescent", "First", "WaxingGibbous", "Full", "WaningGibbous", "Last", "WaningCrescent"};
    ZonedDateTime moonRise = rise.plusMinutes((long) (moonAge * 50.5)), moonSet = moonRise.plusHours(12).plusMinutes(25);
    double mean = (lo + hi) / 2;
    long seed = seedOf(c.lat, c.lon);
    int aqi = 20 + (int) (noise(seed, d.toEpochDay(), 11) * 120);
    List<Object> pollen = new ArrayList<>();
    pollen.add(m("Name", "AirQuality", "Value", aqi, "Category", aqiCategory(aqi), "CategoryValue", aqiLevel(aqi), "Type", "Ozone"));
    String[] kinds = {"Grass", "Mold", "Ragweed", "Tree"};
    for (int i = 0; i < kinds.length; i++) {
      int v = mean < 5 ? 0 : (int) (noise(seed, d.toEpochDay(), 20 + i) * 60);
      pollen.add(m("Name", kinds[i], "Value", v, "Category", pollenCategory(v), "CategoryValue", pollenLevel(v)));
    }
    pollen.add(m("Name", "UVIndex", "Value", (int) maxUv, "Category", uvText(maxUv), "CategoryValue", 1 + (int) Math.min(4, maxUv / 3)));
    Map<String, Object> o = m("Date", iso(day7), "EpochDate", day7.toEpochSecond(),
        "Sun", m("Rise", iso(rise), "EpochRise", rise.toEpochSecond(), "Set", iso(set), "EpochSet", set.toEpochSecond()),
        "Moon", m("Rise", iso(moonRise), "EpochRise", moonRise.toEpochSecond(), "Set", iso(moonSet), "EpochSet", moonSet.toEpochSecond(),
            "Phase", phases[(int) (moonAge / 29.53 * 8) % 8], "Age", (int) moonAge),
        "Temperature", m("Minimum", temp(lo, metric), "Maximum", temp(hi, metric)),
        "RealFeelTemperature", m("Minimum", temp(loF, metric), "Maximum", temp(hiF, metric)),
        "RealFeelTemperatureShade", m("Minimum", temp(loF - 1, metric), "Maximum", temp(hiF - 2, metric)),
        "HoursOfSun", sunH,
        "DegreeDaySummary", m("Heating", metric ? uv(Math.max(0, 18 - mean), "C", 17) : uv(Math.max(0, 65 - cToF(mean)), "F", 18),
            "Cooling", metric ? uv(Math.max(0, mean - 18), "C", 17) : uv(Math.max(0, cToF(mean) - 65), "F", 18)),
        // The bean reads airAndPollen (its field name); AccuWeather calls it AirAndPollen.
        "AirAndPollen", pollen, "airAndPollen", pollen,
        "Day", halfDay(c, day7, 12, metric), "Night", halfDay(c, day7.plusHours(12), 12, metric),
        "Sources", List.of("StubServer"), "MobileLink", "", "Link", "");
    return o;
  }

  static Map<String, Object> daily(City c, int count, boolean metric) {
    LocalDate today = LocalDate.now(c.zone);
    List<Object> days = new ArrayList<>();
    for (int i = 0; i < count; i++) days.add(day(c, today.plusDays(i), metric));
    ZonedDateTime start = today.atTime(7, 0).atZone(c.zone);
    Wx w = wx(c, start.plusHours(6));
    Wx tomorrow = wx(c, start.plusDays(1).plusHours(6));
    String text = tomorrow.tempC < w.tempC - 3 ? "Noticeably cooler tomorrow"
        : tomorrow.tempC > w.tempC + 3 ? "Noticeably warmer tomorrow" : tomorrow.phrase + " tomorrow";
    Map<String, Object> headline = m("EffectiveDate", iso(start.plusDays(1)), "EffectiveEpochDate", start.plusDays(1).toEpochSecond(),
        "Severity", 4, "Text", text, "Category", tomorrow.precipProb >= 45 ? "rain" : "mild",
        "EndDate", iso(start.plusDays(2)), "EndEpochDate", start.plusDays(2).toEpochSecond(), "MobileLink", "", "Link", "");
    return m("Headline", headline, "DailyForecasts", days);
  }

  // ---------------------------------------------------------------- minute cast
  static Map<String, Object> minutes(double lat, double lon) {
    ZoneId zone = StubCities.nearest(lat, lon).zone;
    ZonedDateTime t0 = ZonedDateTime.now(zone).truncatedTo(ChronoUnit.MINUTES);
    long seed = seedOf(lat, lon);
    List<Object> intervals = new ArrayList<>();
    int firstWet = -1, wetCount = 0;
    String type = null;
    for (int i = 0; i < 120; i++) {
      ZonedDateTime t = t0.plusMinutes(i);
      Wx w = wx(lat, lon, t);
      double dbz = w.precipProb < 40 ? 0 : r1((w.precipProb - 40) * 0.8 + smooth(seed, t.toEpochSecond() / 60.0, 10, 8) * 10);
      boolean wet = dbz > 5;
      if (wet) { wetCount++; if (firstWet < 0) firstWet = i; type = w.tempC <= 0.5 ? "Snow" : "Rain"; }
      int g = wet ? Math.max(0, 200 - (int) (dbz * 4)) : 0;
      String hex = String.format(Locale.ROOT, "#%02X%02X%02X", 0, g, wet ? 255 : 0);
      Map<String, Object> color = m("Red", 0, "Green", g, "Blue", wet ? 255 : 0, "Hex", hex);
      intervals.add(m("StartDateTime", iso(t), "StartEpochDateTime", t.toEpochSecond(), "Minute", i, "Dbz", dbz,
          "ShortPhrase", wet ? (w.tempC <= 0.5 ? "Light snow" : "Light rain") : "No precipitation",
          "Threshold", wet ? "LIGHT" : null, "Color", color, "SimplifiedColor", color,
          "PrecipitationType", wet ? (w.tempC <= 0.5 ? "Snow" : "Rain") : null, "IconCode", w.icon, "CloudCover", (int) w.cloud));
    }
    String phrase = wetCount == 0 ? "No precipitation for at least 120 min"
        : firstWet == 0 ? type + " for at least " + wetCount + " min" : type + " starting in " + firstWet + " min";
    List<Object> summaries = List.of(m("StartMinute", 0, "EndMinute", 119, "CountMinute", 120, "MinuteText", phrase,
        "Type", type, "TypeId", type == null ? 0 : type.equals("Rain") ? 1 : 2));
    return m("Summary", m("Phrase", phrase, "ShortPhrase", phrase, "LongPhrase", phrase, "Type", type, "TypeId", type == null ? 0 : type.equals("Rain") ? 1 : 2),
        "Summaries", summaries, "Intervals", intervals);
  }

  // ---------------------------------------------------------------- alerts
  static List<Object> alerts(City c) {
    ZonedDateTime now = ZonedDateTime.now(c.zone).truncatedTo(ChronoUnit.HOURS);
    double hi = -Double.MAX_VALUE, lo = Double.MAX_VALUE, wet = 0, gust = 0;
    for (int h = 0; h < 24; h++) {
      Wx w = wx(c, now.plusHours(h));
      hi = Math.max(hi, w.tempC); lo = Math.min(lo, w.tempC); wet = Math.max(wet, w.precipProb); gust = Math.max(gust, w.gustKmh);
    }
    List<Object> out = new ArrayList<>();
    long seed = seedOf(c.lat, c.lon);
    if (hi >= 30) out.add(alert(c, now, seed, 1, "Heat Advisory", "HEAT", "Orange", 255, 128, 0, "Temperatures up to " + Math.round(hi) + " C"));
    if (lo <= -5) out.add(alert(c, now, seed, 2, "Extreme Cold Warning", "COLD", "Blue", 0, 0, 255, "Temperatures down to " + Math.round(lo) + " C"));
    if (wet >= 85) out.add(alert(c, now, seed, 3, "Flood Watch", "FLOOD", "Green", 0, 160, 0, "Heavy precipitation likely"));
    if (gust >= 50) out.add(alert(c, now, seed, 4, "Wind Advisory", "WIND", "Yellow", 255, 220, 0, "Gusts up to " + Math.round(gust) + " km/h"));
    // Unlike the AccuWeather alerts endpoint, which answers with an empty list when no alert is
    // active, this stub always returns at least one alert, falling back to a Special Weather
    // Statement when no threshold is crossed.
    if (out.isEmpty()) {
      out.add(alert(c, now, seed, 5, "Special Weather Statement", "STATEMENT", "Gray", 128, 128, 128,
          "Next 24 hours: " + Math.round(lo) + " to " + Math.round(hi) + " C, precipitation up to " + Math.round(wet) + "%"));
    }
    return out;
  }

  static Map<String, Object> alert(City c, ZonedDateTime now, long seed, int kind, String name, String type,
      String colorName, int r, int g, int b, String text) {
    ZonedDateTime end = now.plusHours(24);
    return m("CountryCode", c.countryId, "AlertID", (int) Math.floorMod(seed * 10 + kind, 1_000_000_000L),
        "Description", m("Localized", name, "English", name), "Category", type, "Priority", kind, "Type", name,
        "TypeID", type, "Class", null, "Level", "Moderate",
        "Color", m("Name", colorName, "Red", r, "Green", g, "Blue", b, "Hex", String.format(Locale.ROOT, "#%02X%02X%02X", r, g, b)),
        "Source", "StubServer", "SourceId", 1, "Disclaimer", null,
        "Area", List.of(m("Name", c.adminName, "StartTime", iso(now), "EpochStartTime", now.toEpochSecond(),
            "EndTime", iso(end), "EpochEndTime", end.toEpochSecond(),
            "LastAction", m("Localized", "New", "English", "New"), "Text", text, "LanguageCode", "en", "Summary", name + ": " + text)),
        "HaveReadyStatements", false, "MobileLink", "", "Link", "");
  }

  // ---------------------------------------------------------------- indices
  static final int[] INDEX_IDS = {-1, -2, 1, 29};
  static final String[] INDEX_NAMES = {"Dog Walking Comfort Forecast", "Indoor Activity Forecast", "Running Forecast", "Outdoor Activity Forecast"};
  static final String[] INDEX_CATS = {"Poor", "Fair", "Good", "Very Good", "Excellent"};

  static List<Object> indices(City c, int days) {
    LocalDate today = LocalDate.now(c.zone);
    List<Object> out = new ArrayList<>();
    for (int d = 0; d < days; d++) {
      ZonedDateTime t = today.plusDays(d).atTime(7, 0).atZone(c.zone);
      Wx w = wx(c, t.plusHours(7));
      double comfort = 10 - Math.abs(w.tempC - 20) / 3 - w.precipProb / 20.0 - w.windKmh / 20;
      for (int i = 0; i < INDEX_IDS.length; i++) {
        boolean indoor = INDEX_IDS[i] == -2;
        double v = Math.max(0, Math.min(10, r1(indoor ? 10 - comfort : comfort)));
        int cat = (int) Math.min(4, v / 2);
        out.add(m("Name", INDEX_NAMES[i], "ID", INDEX_IDS[i], "Ascending", true, "LocalDateTime", iso(t),
            "EpochDateTime", t.toEpochSecond(), "Value", v, "Category", INDEX_CATS[cat], "CategoryValue", cat + 1,
            "Text", INDEX_CATS[cat] + " conditions", "MobileLink", "", "Link", ""));
      }
    }
    return out;
  }

  // ---------------------------------------------------------------- air quality
  static int aqiLevel(double v) { return v <= 50 ? 1 : v <= 100 ? 2 : v <= 150 ? 3 : v <= 200 ? 4 : v <= 300 ? 5 : 6; }
  static String aqiCategory(double v) {
    return new String[] {"Good", "Moderate", "Unhealthy for Sensitive Groups", "Unhealthy", "Very Unhealthy", "Hazardous"}[aqiLevel(v) - 1];
  }
  static String aqiColor(double v) {
    return new String[] {"#00E400", "#FFFF00", "#FF7E00", "#FF0000", "#8F3F97", "#7E0023"}[aqiLevel(v) - 1];
  }
  static int pollenLevel(int v) { return v < 15 ? 1 : v < 30 ? 2 : v < 45 ? 3 : 4; }
  static String pollenCategory(int v) { return new String[] {"Low", "Moderate", "High", "Very High"}[pollenLevel(v) - 1]; }

  static final String[] POLLUTANTS = {"PM2_5", "PM10", "O3", "NO2", "SO2", "CO"};
  static final String[] POLLUTANT_NAMES = {"PM2.5", "PM10", "O3", "NO2", "SO2", "CO"};
  static final double[] POLLUTANT_SCALE = {1.0, 0.8, 0.6, 0.5, 0.25, 0.1};

  /** AQI components for a position and hour: {overall, pm25, pm10, o3, no2, so2, co}. */
  static double[] aqiParts(double lat, double lon, ZonedDateTime t) {
    long seed = seedOf(lat, lon);
    double hours = t.toEpochSecond() / 3600.0;
    double base = 15 + noise(seed, 0, 12) * 90 + (1 - Math.abs(lat) / 90) * 20;
    double rush = 12 * Math.max(0, Math.sin(2 * Math.PI * (t.getHour() - 5) / 12.0));
    double[] out = new double[7];
    for (int i = 0; i < 6; i++) {
      out[i + 1] = r1((base + rush) * POLLUTANT_SCALE[i] * (0.7 + 0.6 * smooth(seed, hours, 6, 30 + i)));
      out[0] = Math.max(out[0], out[i + 1]);
    }
    out[0] = Math.round(out[0]);
    return out;
  }

  static Map<String, Object> aqiData(City c, ZonedDateTime t, boolean pollutants) {
    double[] p = aqiParts(c.lat, c.lon, t);
    int dom = 0;
    for (int i = 1; i < 6; i++) if (p[i + 1] > p[dom + 1]) dom = i;
    List<Object> list = new ArrayList<>();
    if (pollutants) {
      for (int i = 0; i < 6; i++) {
        list.add(m("concentration", m("unit", i == 5 ? "ppb" : "ug/m3", "unitType", i == 5 ? 31 : 33, "value", r1(p[i + 1] * (i == 5 ? 4 : 0.6))),
            "index", p[i + 1], "name", POLLUTANT_NAMES[i], "plumeLabsIndex", r1(p[i + 1] / 2.5), "source", "StubServer", "type", POLLUTANTS[i]));
      }
    }
    return m("category", aqiCategory(p[0]), "categoryColor", aqiColor(p[0]), "date", iso(t), "dominantPollutant", POLLUTANT_NAMES[dom],
        "epochDate", t.toEpochSecond(), "hazardStatement", aqiLevel(p[0]) <= 1 ? "Air quality is ideal for most individuals."
            : "Sensitive people should limit prolonged outdoor exertion.",
        "link", "", "overallIndex", p[0], "overallPlumeLabsIndex", r1(p[0] / 2.5), "pollutants", list);
  }

  static Map<String, Object> aqiCurrent(City c, boolean pollutants) {
    return m("status", "OK", "success", true, "version", 2,
        "data", aqiData(c, ZonedDateTime.now(c.zone).truncatedTo(ChronoUnit.HOURS), pollutants));
  }

  static Map<String, Object> aqiHourly(City c, int count, boolean pollutants) {
    ZonedDateTime t0 = ZonedDateTime.now(c.zone).truncatedTo(ChronoUnit.HOURS);
    List<Object> data = new ArrayList<>();
    for (int i = 0; i < count; i++) data.add(aqiData(c, t0.plusHours(i), pollutants));
    return m("status", "OK", "success", true, "version", 2, "data", data);
  }

  /** WAQI feed/geo:{lat};{lng} answer (AqiResponse / AqiModel / Iaqi / AqiValue / Time). */
  static Map<String, Object> waqi(double lat, double lon) {
    City near = StubCities.nearest(lat, lon);
    ZonedDateTime t = ZonedDateTime.now(near.zone).truncatedTo(ChronoUnit.HOURS);
    double[] p = aqiParts(lat, lon, t);
    Wx w = wx(lat, lon, t);
    int dom = 0;
    for (int i = 1; i < 6; i++) if (p[i + 1] > p[dom + 1]) dom = i;
    String[] keys = {"pm25", "pm10", "o3", "no2", "so2", "co"};
    Map<String, Object> iaqi = new LinkedHashMap<>();
    for (int i = 0; i < 6; i++) iaqi.put(keys[i], m("v", p[i + 1]));
    iaqi.put("p", m("v", w.pressure));
    iaqi.put("t", m("v", w.tempC));
    iaqi.put("w", m("v", r1(w.windKmh / 3.6)));
    String tz = t.getOffset().getId().equals("Z") ? "+00:00" : t.getOffset().getId();
    return m("status", "ok", "data", m("aqi", (int) p[0], "idx", (int) Math.floorMod(seedOf(lat, lon), 100000L),
        "dominentpol", keys[dom], "iaqi", iaqi,
        "time", m("s", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(t), "tz", tz, "v", t.toLocalDateTime().toEpochSecond(ZoneOffset.UTC)),
        "city", m("name", near.name + ", " + near.countryName, "geo", List.of(lat, lon), "url", "")));
  }

  // ---------------------------------------------------------------- radar
  /** weather-maps.json: 13 past frames every 10 minutes up to now and 3 nowcast frames. */
  static Map<String, Object> weatherMaps(String host) {
    long now = Instant.now().getEpochSecond() / 600 * 600;
    List<Object> past = new ArrayList<>(), nowcast = new ArrayList<>();
    for (int i = 12; i >= 0; i--) past.add(m("time", now - i * 600L, "path", "/v2/radar/" + (now - i * 600L)));
    for (int i = 1; i <= 3; i++) nowcast.add(m("time", now + i * 600L, "path", "/v2/radar/nowcast_" + (now + i * 600L)));
    return m("version", "2.0", "generated", Instant.now().getEpochSecond(), "host", host,
        "radar", m("past", past, "nowcast", nowcast), "satellite", m("infrared", List.of()));
  }

  /** Smooth 2-D value noise in [0,1). */
  static double valueNoise(long seed, double u, double v) {
    long i = (long) Math.floor(u), j = (long) Math.floor(v);
    double fu = u - i, fv = v - j;
    fu = fu * fu * (3 - 2 * fu); fv = fv * fv * (3 - 2 * fv);
    double a = noise(seed, i, j), b = noise(seed, i + 1, j), c = noise(seed, i, j + 1), d = noise(seed, i + 1, j + 1);
    return (a * (1 - fu) + b * fu) * (1 - fv) + (c * (1 - fu) + d * fu) * fv;
  }

  /** A 256x256 (or asked size) radar tile: precipitation echo of the tile's area at that time. */
  static byte[] radarTile(long time, int size, int z, int x, int y) throws IOException {
    size = Math.max(16, Math.min(512, size));
    BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
    double n = Math.pow(2, z);
    int step = Math.max(1, size / 64);
    for (int py = 0; py < size; py += step) {
      for (int px = 0; px < size; px += step) {
        double lon = (x + (px + 0.5) / size) / n * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y + (py + 0.5) / size) / n))));
        // Rain areas (about 6 degrees) with cells (about 1.5 degrees) in them, drifting east with time.
        double drift = lon + time / 3600.0 * 0.5;
        double echo = 0.65 * valueNoise(77, drift / 6, lat / 6) + 0.35 * valueNoise(78, drift / 1.5, lat / 1.5);
        int argb = 0;
        if (echo > 0.55) {
          float k = (float) Math.min(1, (echo - 0.55) / 0.4);
          Color col = Color.getHSBColor(0.33f - 0.33f * k, 1f, 1f);
          argb = (160 << 24) | (col.getRGB() & 0xFFFFFF);
        }
        for (int dy = 0; dy < step && py + dy < size; dy++)
          for (int dx = 0; dx < step && px + dx < size; dx++) img.setRGB(px + dx, py + dy, argb);
      }
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(img, "png", out);
    return out.toByteArray();
  }

  // ---------------------------------------------------------------- ip-api.com
  static Map<String, Object> ipApi(String ip) {
    City c = StubCities.forIp(ip);
    // ip-api.com answers status "fail" with a message for private, reserved or invalid addresses;
    // this stub always answers "success" with a city from StubCities.forIp.
    return m("status", "success", "country", c.countryName, "countryCode", c.countryId, "region", c.adminId,
        "regionName", c.adminName, "city", c.name, "zip", "", "lat", c.lat, "lon", c.lon, "timezone", c.zone.getId(),
        "isp", "StubServer", "org", "StubServer", "as", "AS0 StubServer", "query", ip);
  }
}
