/*
 * Computes circle, cylinder, cone and sphere measurements from either a radius or a circumference,
 * holding no state; several circumference-based methods reuse areaCircleCircumference rather than
 * converting to a radius first.
 */
package required;

public class Circle {

    public double circumferenceCircleRadius(double radius) {
        return 2 * Math.PI * radius;
    }

    public double areaCircleRadius(double radius) {
        return Math.PI * Math.pow(radius, 2);
    }

    public double areaCircleCircumference(double cir) {
        // Follows from r = c/(2π): π·(c/2π)² = c²/(4π); e.g. c = 2π gives π, the same as radius 1.
        return Math.pow(cir, 2) / (4 * Math.PI);
    }

    public double saCylinderRadiusAndHeight(double r, double h) {
        return 2 * Math.PI * Math.pow(r, 2) + circumferenceCircleRadius(r) * h;
    }

    public double saCylinderCircumferenceAndHeight(double c, double h) {
        // Two end caps plus the side wall, whose area is circumference times height.
        return 2 * areaCircleCircumference(c) + c * h;
    }

    public double volCylinderRadiusAndHeight(double r, double h) {
        return Math.PI * Math.pow(r, 2) * h;
    }

    public double volCylinderCircumferenceAndHeight(double c, double h) {
        return areaCircleCircumference(c) * h;
    }

    public double saConeRadiusAndHeight(double r, double h) {
        // Base area plus lateral area πrs, with slant s derived as sqrt(r²+h²); e.g. r=3, h=4
        // gives s=5.
        return Math.PI * Math.pow(r, 2) + Math.PI * r * Math.sqrt(Math.pow(r, 2) + Math.pow(h, 2));
    }

    public double saConeRadiusAndSlant(double r, double s) {
        return Math.PI * Math.pow(r, 2) + Math.PI * r * s;
    }

    public double saConeCircumferenceAndHeight(double cir, double h) {
        double radius = cir / (2 * Math.PI);
        // (cir/2)·s equals πrs, the lateral area, since cir/2 = πr.
        return areaCircleCircumference(cir) + (cir / 2) * Math.sqrt(Math.pow(radius, 2) + Math.pow(h, 2));
    }

    public double saConeCircumferenceAndSlant(double cir, double s) {
        return areaCircleCircumference(cir) + (cir / 2) * s;
    }

    public double saSphereRadius(double r) {
        return 4 * Math.PI * Math.pow(r, 2);
    }

    public double saSphereMaxCircumference(double cir) {
        return 4 * Math.PI * Math.pow(cir / (2 * Math.PI), 2);
    }

    public double volSphereRadius(double r) {
        // 4.0 keeps the division in floating point; integer 4/3 would give 1.
        return (4.0 / 3) * Math.PI * Math.pow(r, 3);
    }

    public double volSphereCircumference(double cir) {
        return (4.0 / 3) * Math.PI * Math.pow((cir / (2 * Math.PI)), 3);
    }
}
