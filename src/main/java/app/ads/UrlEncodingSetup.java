package app.ads;

import app.api.ApiConverter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class UrlEncodingSetup {

  public static final int defaultType;
  static {
    defaultType = 0;
    // Runs once per class load, so the prefix and suffix are encoded once before the converter is
    // published.
    ApiConverter converter = new ApiConverter(3);
    try {
      ApiConverter.prefix = URLEncoder.encode(ApiConverter.prefix, "UTF-8");
      ApiConverter.suffix = URLEncoder.encode(ApiConverter.suffix, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    ApiConverter.instance = converter;
  }

}
