/*
 * Pretty-prints JSON text with four-space indentation by picking an object or array parser from
 * the first character. Input that is blank, not JSON-shaped or unparseable is logged, and blank
 * input becomes an empty string while other bad input is returned unchanged.
 */
package app.json;

import org.json.JSONArray;
import org.json.JSONObject;

import logging.Logger;

public class JsonFormatter implements Formatter {

    public static final int INDENT_SPACES = 4;

    @Override
    public String format(String request) {
        if(request == null || request.trim().length() == 0) {
            Logger.getInstance().error("JSON empty.");
            return "";
        }

        try {
            // The prefix check uses the untrimmed text, so " {}" goes to the else branch and is
            // returned as given.
            if (request.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(request);
                return jsonObject.toString(INDENT_SPACES);
            } else if (request.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(request);
                return jsonArray.toString(INDENT_SPACES);
            } else {
                Logger.getInstance().error("JSON should start with { or [");
                return request;
            }
        } catch (Exception e) {
            Logger.getInstance().error(e.getMessage());
            return request;
        }

    }
}
