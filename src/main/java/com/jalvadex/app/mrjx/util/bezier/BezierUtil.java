/*
 * Evaluates quadratic and cubic Bézier curves at parameter t, returning a new PointF built from
 * the Bernstein-weighted sum of the control points; t of 0 gives the first point, 1 the last, and
 * t is not clamped to that range.
 */
package com.jalvadex.app.mrjx.util.bezier;

import android.graphics.PointF;

public class BezierUtil {

    /**
     * 二阶贝塞尔曲线
     */
    public static PointF calculateBezierPointForQuadratic(float t, PointF p0,
                                                          PointF p1, PointF p2) {
        PointF point = new PointF();
        float temp = 1 - t;
        // At t = 0.5 the weights are 0.25, 0.5 and 0.25, so p0 (0,0), p1 (10,20) and p2 (20,0)
        // give (10,10).
        point.x = temp * temp * p0.x + 2 * t * temp * p1.x + t * t * p2.x;
        point.y = temp * temp * p0.y + 2 * t * temp * p1.y + t * t * p2.y;
        return point;
    }

    /**
     * 三阶贝塞尔曲线
     */
    public static PointF calculateBezierPointForCubic(float t, PointF c0, PointF c1,
                                                      PointF c2, PointF c3) {
        PointF point = new PointF();
        // At t = 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125.
        point.x = c0.x * (1 - t) * (1 - t) * (1 - t) + 3 * c1.x * t * (1 - t) * (1 - t) + 3 * c2.x * t * t * (1 - t) + c3.x * t * t * t;

        point.y = c0.y * (1 - t) * (1 - t) * (1 - t) + 3 * c1.y * t * (1 - t) * (1 - t) + 3 * c2.y * t * t * (1 - t) + c3.y * t * t * t;
        return point;
    }

}
