/*
 * Possible mounting positions of a camera; toString prefixes the constant name with a label.
 */
package de.talrator.v5.re.shared;

public enum CameraOrientation
{
    UNKNOWN, TABLE, WALL, CEILING;

    @Override
    public String toString()
    {
        return "Camera Orientation: " + name();
    }
}
