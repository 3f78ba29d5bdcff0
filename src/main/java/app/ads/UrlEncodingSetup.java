package app.ads;

import app.api.ApiConverter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class UrlEncodingSetup {

  public static final int defaultType;
  static {
    defaultType = 0;
    // Runs once per class load, so the scope and redirect URI are encoded once before the converter is
    // published.
    ApiConverter converter = new ApiConverter(3);
    try {
      ApiConverter.scope = URLEncoder.encode(ApiConverter.scope, "UTF-8");
      ApiConverter.redirectUri = URLEncoder.encode(ApiConverter.redirectUri, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    ApiConverter.instance = converter;
  }

}
