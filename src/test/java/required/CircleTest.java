/*
 * Checks each Circle formula against a value worked out by hand. Each circumference-based formula
 * is also checked against its radius-based twin, using the circumference of radius 3.
 */
package required;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Each formula against a known value, and each circumference form against its radius form.
 */
class CircleTest {

    /**
     * Tolerance for floating-point differences between mathematically equal routes.
     */
    private static final double EPSILON = 1e-9;

    private final Circle circle = new Circle();

    /**
     * 2π·3 = 6π; fed to the circumference forms, they must match the radius-3 forms.
     */
    private final double c = circle.circumferenceCircleRadius(3);

    @Test
    void circle() {
        assertEquals(2 * Math.PI, circle.circumferenceCircleRadius(1), EPSILON);
        assertEquals(4 * Math.PI, circle.areaCircleRadius(2), EPSILON);
        assertEquals(Math.PI, circle.areaCircleCircumference(2 * Math.PI), EPSILON);
        assertEquals(circle.areaCircleRadius(3), circle.areaCircleCircumference(c), EPSILON);
    }

    @Test
    void cylinder() {
        // Radius 1, height 2: two ends 2π plus side 2π·1·2 = 4π, total 6π; volume π·1²·2 = 2π.
        assertEquals(6 * Math.PI, circle.saCylinderRadiusAndHeight(1, 2), EPSILON);
        assertEquals(2 * Math.PI, circle.volCylinderRadiusAndHeight(1, 2), EPSILON);
        assertEquals(circle.saCylinderRadiusAndHeight(3, 5), circle.saCylinderCircumferenceAndHeight(c, 5), EPSILON);
        assertEquals(circle.volCylinderRadiusAndHeight(3, 5), circle.volCylinderCircumferenceAndHeight(c, 5), EPSILON);
    }

    @Test
    void cone() {
        // Radius 3 and height 4 give slant 5: base 9π plus side 15π.
        assertEquals(24 * Math.PI, circle.saConeRadiusAndHeight(3, 4), EPSILON);
        // Passing the slant 5 directly must match the slant derived from height 4.
        assertEquals(24 * Math.PI, circle.saConeRadiusAndSlant(3, 5), EPSILON);
        assertEquals(24 * Math.PI, circle.saConeCircumferenceAndHeight(c, 4), EPSILON);
        assertEquals(24 * Math.PI, circle.saConeCircumferenceAndSlant(c, 5), EPSILON);
    }

    @Test
    void sphere() {
        // At radius 3 both 4π·9 and (4/3)π·27 come to 36π.
        assertEquals(36 * Math.PI, circle.saSphereRadius(3), EPSILON);
        assertEquals(36 * Math.PI, circle.volSphereRadius(3), EPSILON);
        assertEquals(circle.saSphereRadius(3), circle.saSphereMaxCircumference(c), EPSILON);
        assertEquals(circle.volSphereRadius(3), circle.volSphereCircumference(c), EPSILON);
    }
}
