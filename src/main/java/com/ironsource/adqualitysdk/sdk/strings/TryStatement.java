package com.ironsource.adqualitysdk.sdk.strings;

import java.util.HashMap;
import java.util.Map;

public final class TryStatement extends Statement {
    private Block primary;
    private Block secondary;
    private IdentifierExpression key;

    public TryStatement(Block primary, Block secondary, IdentifierExpression key) {
        this.primary = primary;
        this.secondary = secondary;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            TryStatement that = (TryStatement) obj;
            Block blockStep = this.primary;
            if (blockStep != null ? !blockStep.equals(that.primary) : that.primary != null) {
                return false;
            }
            Block blockStep2 = this.secondary;
            if (blockStep2 != null ? !blockStep2.equals(that.secondary) : that.secondary != null) {
                return false;
            }
            IdentifierExpression textValue2 = this.key;
            IdentifierExpression textValue22 = that.key;
            if (textValue2 != null) {
                return textValue2.equals(textValue22);
            }
            if (textValue22 == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Block blockStep = this.primary;
        int result = (blockStep != null ? blockStep.hashCode() : 0) * 31;
        Block blockStep2 = this.secondary;
        int result2 = (result + (blockStep2 != null ? blockStep2.hashCode() : 0)) * 31;
        IdentifierExpression textValue2 = this.key;
        return result2 + (textValue2 != null ? textValue2.hashCode() : 0);
    }

    @Override
    public final EvalValue evaluate(RequestInfo input, ResponseInfo output) {
        try {
            Statement block = this.primary;
            if (block != null) {
                return block.evaluate(new RequestInfo(input), output);
            }
        } catch (Throwable t) {
            if (this.secondary != null) {
                Map<String, Object> map = new HashMap<>();
                IdentifierExpression textValue2 = this.key;
                if (textValue2 != null) {
                    map.put(Strings.sanitize(textValue2.getText()), t);
                }
                return this.secondary.evaluate(new RequestInfo(map, input), output);
            }
        }
        return new EvalValue(null);
    }
}
