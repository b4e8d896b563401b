// Part of the Google Maps stand-in (com.google.android.gms.maps, Play services not served here): the view
// SupportMapFragment shows. It draws the map's lines and marker icons in a Mercator projection around the
// camera, and turns a tap into a marker or map click, a long press into a map long click, a drag into a
// camera move and a double tap into a zoom in.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Draws a background colour, then the visible polylines in zIndex order, then the marker icons and
 * any open info window, placing every point by a Mercator projection around the camera target and
 * the padded centre. Taps, long presses, drags and double taps become marker or map listener calls
 * or camera moves. Unlike Google Maps, it draws no map tiles and has no pinch zoom.
 */
class MapSurfaceView extends View {

    private static final float MAX_ZOOM = 21f;

    private final GoogleMap map;
    private final GestureDetector gestures;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    MapSurfaceView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        map.view = this;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (map.onMapLongClickListener != null) {
                    map.onMapLongClickListener.onMapLongClick(fromScreen(e.getX(), e.getY()));
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                PointF centre = centre();
                map.moveCamera(CameraUpdateFactory.newLatLng(fromScreen(centre.x + dx, centre.y + dy)));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.camera.target,
                        Math.min(MAX_ZOOM, map.camera.zoom + 1)));
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null) {
            if (map.onMarkerClickListener == null || !map.onMarkerClickListener.onMarkerClick(marker)) {
                // Only the info window opens here, while Google Maps by default also moves the
                // camera to the marker.
                marker.showInfoWindow();
            }
        } else {
            map.infoWindow = null;
            map.infoWindowMarker = null;
            invalidate();
            if (map.onMapClickListener != null) {
                map.onMapClickListener.onMapClick(fromScreen(x, y));
            }
        }
    }

    /** The topmost marker whose icon covers the point, or null. */
    private Marker markerAt(float x, float y) {
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            RectF icon = iconBounds(marker);
            if (icon != null && icon.contains(x, y)) {
                return marker;
            }
        }
        return null;
    }

    /** Where the marker's icon is drawn, its anchor on the marker's position; null without an icon. */
    private RectF iconBounds(Marker marker) {
        Bitmap icon = marker.getIconBitmap();
        // In this stub a marker without an icon is neither drawn nor tappable, whereas Google Maps
        // shows its default marker.
        if (icon == null) {
            return null;
        }
        PointF p = toScreen(marker.getPosition());
        float left = p.x - marker.getAnchorU() * icon.getWidth();
        float top = p.y - marker.getAnchorV() * icon.getHeight();
        return new RectF(left, top, left + icon.getWidth(), top + icon.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.backgroundColor());

        List<Polyline> lines = new ArrayList<Polyline>(map.polylines);
        Collections.sort(lines, new Comparator<Polyline>() {
            @Override
            public int compare(Polyline a, Polyline b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        for (Polyline line : lines) {
            if (!line.isVisible() || line.getPoints().isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (LatLng point : line.getPoints()) {
                PointF p = toScreen(point);
                if (path.isEmpty()) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            linePaint.setColor(line.getColor());
            linePaint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, linePaint);
        }

        for (Marker marker : map.markers) {
            RectF icon = iconBounds(marker);
            if (icon != null) {
                canvas.drawBitmap(marker.getIconBitmap(), icon.left, icon.top, null);
            }
        }

        if (map.infoWindow != null) {
            drawInfoWindow(canvas);
        }
    }

    /** Draws the info window centred above its marker's icon. */
    private void drawInfoWindow(Canvas canvas) {
        View window = map.infoWindow;
        window.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        RectF icon = iconBounds(map.infoWindowMarker);
        PointF p = icon == null ? toScreen(map.infoWindowMarker.getPosition())
                : new PointF(icon.centerX(), icon.top);
        canvas.save();
        canvas.translate(p.x - window.getMeasuredWidth() / 2f, p.y - window.getMeasuredHeight());
        window.draw(canvas);
        canvas.restore();
    }

    /** The screen point the camera target is drawn at: the middle of the area inside the padding. */
    private PointF centre() {
        return new PointF(map.paddingLeft + (getWidth() - map.paddingLeft - map.paddingRight) / 2f,
                map.paddingTop + (getHeight() - map.paddingTop - map.paddingBottom) / 2f);
    }

    /** The width of the whole world in pixels: 256 dp at zoom 0, doubling with each level. */
    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.camera.zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private PointF toScreen(LatLng point) {
        double size = worldSize();
        PointF centre = centre();
        LatLng target = map.camera.target;
        return new PointF(
                (float) (centre.x + (worldX(point.longitude) - worldX(target.longitude)) * size),
                (float) (centre.y + (worldY(point.latitude) - worldY(target.latitude)) * size));
    }

    private LatLng fromScreen(float x, float y) {
        double size = worldSize();
        PointF centre = centre();
        LatLng target = map.camera.target;
        double wx = worldX(target.longitude) + (x - centre.x) / size;
        double wy = worldY(target.latitude) + (y - centre.y) / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(latitude, wx * 360 - 180);
    }
}
