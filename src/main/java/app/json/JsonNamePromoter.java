/*
 * Makes the next object member name readable as a string value, by rewriting a tree reader's stack
 * or a streaming reader's cached peek code.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonToken;

import java.util.Iterator;
import java.util.Map;

public final class JsonNamePromoter {

    public static JsonNamePromoter instance;

    public static void promoteNameToValue(JsonTokenReader jsonTokenReader) {
        if (jsonTokenReader instanceof JsonTreeReader) {
            JsonTreeReader nodeTokenReader = (JsonTreeReader) jsonTokenReader;
            nodeTokenReader.expect(JsonToken.NAME);
            // The stack top is the current object's entry iterator; the value is pushed first and
            // the key last, so the key is read next, then its value.
            Map.Entry<String, JsonElement> next = ((Iterator<Map.Entry<String, JsonElement>>) nodeTokenReader.peekStack()).next();
            nodeTokenReader.push(next.getValue());
            nodeTokenReader.push(new JsonPrimitive((String) next.getKey()));
            return;
        }
        // turn a pending name token into the matching string value token
        int i10 = jsonTokenReader.peeked;
        // A peeked of 0 means nothing is cached yet, so doPeek fills it first; codes other than
        // 12, 13 and 14 throw.
        if (i10 == 0) {
            i10 = jsonTokenReader.doPeek();
        }
        if (i10 == 13) {
            jsonTokenReader.peeked = 9;
        } else if (i10 == 12) {
            jsonTokenReader.peeked = 8;
        } else if (i10 == 14) {
            jsonTokenReader.peeked = 10;
        } else {
            throw new IllegalStateException("Expected a name but was " + jsonTokenReader.peek() + jsonTokenReader.locationString());
        }
    }

}
