/*
 * Script try/catch: evaluate runs the body in a new Scope built from the input and returns its
 * value unchanged. Any Throwable from the body, errors included, is caught; if a catch block
 * exists it runs in a new scope over the input that binds the throwable under the trimmed catch
 * name. With no body, or with a failure and no catch block, the result is an EvalValue holding
 * null. equals and hashCode compare the body, catch block and name.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.HashMap;
import java.util.Map;

public final class TryStatement extends Statement {
    private BlockStatement body;
    private BlockStatement catchBlock;
    private IdentifierExpression key;

    public TryStatement(BlockStatement body, BlockStatement catchBlock, IdentifierExpression key) {
        this.body = body;
        this.catchBlock = catchBlock;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            TryStatement that = (TryStatement) obj;
            BlockStatement body = this.body;
            if (body != null ? !body.equals(that.body) : that.body != null) {
                return false;
            }
            BlockStatement catchBlock = this.catchBlock;
            if (catchBlock != null ? !catchBlock.equals(that.catchBlock) : that.catchBlock != null) {
                return false;
            }
            IdentifierExpression key = this.key;
            IdentifierExpression otherKey = that.key;
            if (key != null) {
                return key.equals(otherKey);
            }
            if (otherKey == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        BlockStatement body = this.body;
        // Combines the three field hashes with factor 31, each null counting as 0, so statements
        // equal by equals share a hash.
        int result = (body != null ? body.hashCode() : 0) * 31;
        BlockStatement catchBlock = this.catchBlock;
        int result2 = (result + (catchBlock != null ? catchBlock.hashCode() : 0)) * 31;
        IdentifierExpression key = this.key;
        return result2 + (key != null ? key.hashCode() : 0);
    }

    @Override
    public final EvalValue evaluate(Scope input, ScriptContext output) {
        try {
            Statement block = this.body;
            if (block != null) {
                return block.evaluate(new Scope(input), output);
            }
        } catch (Throwable t) {
            if (this.catchBlock != null) {
                Map<String, Object> map = new HashMap<>();
                IdentifierExpression key = this.key;
                if (key != null) {
                    // Trimmed, so a name given as "e " binds as "e"; with no name the throwable is
                    // caught but not bound.
                    map.put(Strings.sanitize(key.getText()), t);
                }
                // A throw inside the catch block is not caught here and reaches the caller.
                return this.catchBlock.evaluate(new Scope(map, input), output);
            }
        }
        return new EvalValue(null);
    }
}
