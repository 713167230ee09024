package app.util.query;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class QueryStringBuilder {
    /**
     * Builds "?k1=v1&k2=v2" with URL-encoded keys and values, for callers to append to a URL; a
     * null value is sent empty.
     */
    public static String build(Map<String, ?> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            query.append(query.length() == 0 ? '?' : '&')
                    .append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), StandardCharsets.UTF_8));
        }
        return query.toString();
    }
}
