/*
 * Multiplies two arguments as numbers. Each argument is first resolved with zzxb.zzb and converted
 * to a double with zzth.zzb, and the product is wrapped in zzwu.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

public class zzvo implements zztg {
    @Override
    public zzws<?> zza(zzj environment, zzws<?>... args) {
        zzv.zzy(args);
        zzv.zzV(args.length == 2);
        zzws left = zzxb.zzb(environment, args[0]);
        zzws right = zzxb.zzb(environment, args[1]);
        double leftValue = zzth.zzb(left);
        double rightValue = zzth.zzb(right);
        // A NaN on either side makes the whole product NaN.
        if (Double.isNaN(leftValue) || Double.isNaN(rightValue)) {
            return new zzwu(Double.NaN);
        } else if ((Double.isInfinite(leftValue) && rightValue == 0.0d) || (leftValue == 0.0d && Double.isInfinite(rightValue))) {
            return new zzwu(Double.NaN);
        } else {
            boolean leftNegative;
            boolean rightNegative;
            double d;
            // Zero operands were handled above, so here the result is always an infinity and only
            // its sign needs deciding. For example, -Infinity and 3 have differing signs and give
            // NEGATIVE_INFINITY.
            if (Double.isInfinite(leftValue) || Double.isInfinite(rightValue)) {
                if (Double.compare(leftValue, 0.0d) < 0) {
                    leftNegative = true;
                } else {
                    leftNegative = false;
                }
                if (Double.compare(rightValue, 0.0d) < 0) {
                    rightNegative = true;
                } else {
                    rightNegative = false;
                }
                // The infinite product is negative exactly when the operand signs differ.
                if (leftNegative ^ rightNegative) {
                    d = Double.NEGATIVE_INFINITY;
                } else {
                    d = Double.POSITIVE_INFINITY;
                }
                return new zzwu(d);
            }
            // Both operands are finite, so an ordinary multiplication suffices.
            return new zzwu(leftValue * rightValue);
        }
    }
}
