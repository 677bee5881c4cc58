package com.ironsource.adqualitysdk.sdk.strings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ScriptFunction {
    private Statement handler;
    private String name;
    private String[] paramNames;

    // Counters that only drive the obfuscated control flow.
    private static int branchCounter = 1;
    private static int branchSeed;
    private static char[] cipherTable = {};

    public ScriptFunction(String tag, String name, JSONObject data) {
        this.name = Strings.sanitize(name);
        List split = JsonArrayHelper.mapList(data.optJSONArray(decodeString("", false, new int[]{}).intern()), new ParameterNameParser());
        this.paramNames = new String[split.size()];
        split.toArray(this.paramNames);
        try {
            List<Token> items = ScriptLexer.parse(tag, name, data.optString(decodeString("\u0001\u0001\u0001\u0001", true, new int[]{}).intern()));
            this.handler = new ScriptParser(tag, name).build(items);
        } catch (Throwable error) {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString("", true, new int[]{}).intern());
            sb.append(this.name);
            AdQualityLogger.logError(tag, sb.toString(), error);
        }
    }

    public final EvalValue execute(Scope request, ScriptContext response, List<Object> argumentValues) {
        EvalValue resultValue;
        Scope newRequest = new Scope(buildParams(response, argumentValues, Arrays.asList(paramNames)), request.getParams());
        Statement resolver = handler;
        if ((resolver != null ? 'P' : '\n') != 'P') {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString("", false, new int[]{}).intern());
            sb.append(name);
            sb.append(decodeString("", false, new int[]{}).intern());
            AdQualityLogger.logError(response.getTag(), sb.toString(), null);
            int step = branchSeed + 115;
            branchCounter = step % 128;
            resultValue = null;
        } else {
            int step = branchSeed + 55;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                resolver.evaluate(newRequest, response);
                throw null;
            }
            resultValue = resolver.evaluate(newRequest, response);
        }
        return resultValue;
    }

    public final String getName() {
        int step = branchCounter + 65;
        branchSeed = step % 128;
        String value;
        if (step % 2 != 0) {
            value = name;
            int trap = 7 / 0;
        } else {
            value = name;
        }
        return value;
    }

    private Map<String, Object> buildParams(ScriptContext data, List<Object> argumentValues, List<String> argumentNames) {
        int step = branchSeed + 107;
        branchCounter = step % 128;
        int index = 0;
        if (argumentValues.size() != argumentNames.size()) {
            StringBuilder sb = new StringBuilder();
            sb.append(name);
            sb.append(decodeString("", true, new int[]{}).intern());
            sb.append(argumentNames.size());
            sb.append(decodeString("", false, new int[]{}).intern());
            sb.append(argumentValues.size());
            AdQualityLogger.logError(data.getTag(), sb.toString(), null);
            int next = branchCounter + 15;
            branchSeed = next % 128;
            return null;
        }
        HashMap hashMap = new HashMap();
        int next = branchSeed + 87;
        branchCounter = next % 128;
        while (index < argumentValues.size()) {
            int loopStep = branchSeed + 75;
            branchCounter = loopStep % 128;
            hashMap.put(argumentNames.get(index), argumentValues.get(index));
            index++;
        }
        return hashMap;
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decodeString(String str, boolean reverse, int[] params) {
        try {
            byte[] bits = (byte[]) (str != null ? str.getBytes("") : str);
            synchronized (StringTables.lock) {
                int offset = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] table = cipherTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] expanded = new char[length];
                    StringTables.index = 0;
                    char previous = 0;
                    while (StringTables.index < length) {
                        if (bits[StringTables.index] == 1) {
                            expanded[StringTables.index] = (char) (((chars[StringTables.index] << 1) + 1) - previous);
                        } else {
                            expanded[StringTables.index] = (char) ((chars[StringTables.index] << 1) - previous);
                        }
                        previous = expanded[StringTables.index];
                        StringTables.index++;
                    }
                    chars = expanded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    StringTables.index = 0;
                    while (StringTables.index < length) {
                        reversed[StringTables.index] = chars[(length - StringTables.index) - 1];
                        StringTables.index++;
                    }
                    chars = reversed;
                }
                if (subtract > 0) {
                    StringTables.index = 0;
                    while (StringTables.index < length) {
                        chars[StringTables.index] = (char) (chars[StringTables.index] - params[2]);
                        StringTables.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
