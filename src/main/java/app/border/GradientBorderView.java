/*
 * Draws an animated gradient outline inside the view, either as a stroked path or as copies of a
 * vector icon repeated along that path. The constructor reads the style, icon, colours and
 * inner-rectangle offsets from the shared EqualizerPrefs instance. It builds two paints that share
 * one LinearGradient, then starts an endless ValueAnimator that rotates the gradient about the
 * view centre and invalidates. onDraw rebuilds the geometry when the size changes, then fills
 * borderPath and strokePath according to the stored "POSITON_VIEWSCREN_BORDER" value. refreshAll
 * re-reads every preference and restarts the animation, and attach and detach resume or cancel it.
 */
package app.border;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.view.View;

import com.galdevel.volbooster.volumechange.R;

import java.util.ArrayList;

import model.BorderStyle;
import equalizer.prefs.EqualizerPrefs;
import androidx.core.graphics.PathParser;

public final class GradientBorderView extends View {
    /**
     * Only its right edge (80) is read, as the distance in pixels between icons placed along a
     * path.
     */
    public final RectF iconBounds;
    public LinearGradient shader;
    public ValueAnimator rotationAnimator;
    public int[] colors;
    public Path borderPath;
    public Path strokePath;
    public Paint strokePaint;
    public Paint fillPaint;
    public Matrix rotationMatrix;

    /**
     * Offsets and growth of the small inner rounded rectangle that buildSt3Path adds in shape 2.
     */
    public int st3Left;
    public int st3Down;
    public float st3SizeW;
    public float st3SizeH;
    public final Matrix tempMatrix;
    public int width, height;
    public BorderStyle myT;
    /**
     * Distance of the outline from each view edge, set to strokeWidth / 4, so a stroke width of 40
     * gives 10 px.
     */
    public float inset;
    public float dropHeight;
    public float angle;
    /**
     * Degrees added to the gradient angle on each animator update, not per unit of time.
     */
    public int rotationStep;
    public ArrayList<String> colorList;  // tên màu hoặc hex
    public EqualizerPrefs prefs;

    public Path iconPath;
    public String pathData;
    public Boolean selectBorderIcon;

    public GradientBorderView(Context context) {
        super(context);
        iconBounds = new RectF(0, 0, 80, 80); // kích thước vùng vẽ icon
        tempMatrix = new Matrix();
        pathData = "M11 0C4.95 0 0 4.95 0 11s4.95 11 11 11 11-4.95 11-11S17.05 0 11 0Z";
        inset = 24;
        rotationStep = 1;
        dropHeight = 0;
        st3SizeW = 0;
        st3SizeH = 0;
        angle = 0;
        colorList = new ArrayList<>();

        Context viewContext = getContext();
        // Creates the shared EqualizerPrefs on first use so that every view reads the same
        // preferences object.
        if (EqualizerPrefs.instance == null) {
            EqualizerPrefs.instance = new EqualizerPrefs(viewContext);
        }
        prefs = EqualizerPrefs.instance;
        BitmapFactory.decodeResource(getResources(), R.drawable.icon_1);
        myT = prefs.getMyItems();
        pathData = prefs.getIconModel().pathData;
        iconPath = PathParser.createPathFromPathData(pathData);
        SharedPreferences sharedPreferences = prefs.sharedPreferences;
        selectBorderIcon = sharedPreferences.getBoolean("IS_SELECT_BORDER_ICON", false);
        inset = myT.strokeWidth / 4f;
        rotationStep = myT.rotationSpeed;
        loadSt3Params();
        strokePaint = new Paint();
        strokePaint.setColor(Color.RED);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(myT.strokeWidth);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        fillPaint = new Paint();
        fillPaint.setColor(Color.RED);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(12);
        fillPaint.setStrokeJoin(Paint.Join.MITER);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        rotationMatrix = new Matrix();

        colorList = prefs.getColorList();

        // An empty stored list gets three default hex colours before it is parsed.
        if(colorList.isEmpty()){
            colorList.add("#04FB49");
            colorList.add("#FFC700");
            colorList.add("#FF493E");
        }

        // width and height are still 0 here, so the gradient spans from (0,0) to (0,0) until
        // initGeometry replaces it after layout.
        setListColor(colorList);


        // The animator is running from construction on, and onDetachedFromWindow is what stops it.
        startRotation();
    }

    public final void drawIconAlongPath(Path path, Canvas canvas) {
        // With forceClosed false the measured length follows the path as drawn, and an empty path
        // has length 0, so nothing is drawn.
        PathMeasure pm = new PathMeasure(path, false);

        float length = pm.getLength();
        float iconWidth = iconBounds.right;

        float distance = 0f;

        // Icons sit at distances 0, 80, 160 … while below the length, so a 500 px path gets seven
        // icons and the last gap is shorter.
        while (distance < length) {

            // Lấy tọa độ + hướng của path tại vị trí "distance"
            pm.getMatrix(distance, tempMatrix,
                    PathMeasure.POSITION_MATRIX_FLAG |
                            PathMeasure.TANGENT_MATRIX_FLAG);  // có hướng tiếp tuyến

            // save/restore keeps each icon's transform from piling onto the next one.
            canvas.save();

            // phóng to icon theo độ dày viền
            Log.d("MainService", "drawBitmapAlongPath: " + myT.strokeWidth);
            // preScale acts in the icon's own space before the position and tangent rotation, so
            // the icon grows in place; a strokeWidth of 25 gives a factor of 25/100·4 + 1 = 2.0,
            // while the 80 px step stays the same.
            tempMatrix.preScale((myT.strokeWidth / 100f * 4) + 1, (myT.strokeWidth / 100f * 4) + 1);

            canvas.concat(tempMatrix);

            canvas.drawPath(iconPath, fillPaint);
            canvas.restore();

            distance += iconWidth;                   // bước nhảy icon
        }
    }

    /** 1. Khởi tạo & chuẩn bị Path */
    public final void initGeometry() {
        // Caches the measured size so that onDraw can spot a later size change; the dropHeight set
        // by setWithWaterDrop is overwritten with width / 5.
        width  = getWidth();
        height = getHeight();
        dropHeight = width / 5f;
        borderPath = new Path();
        strokePath = new Path();
        // colors always holds at least three entries after setListColor, so this branch only
        // matters if initGeometry runs before it.
        if (colors.length == 0) {
            colors = new int[]{Color.BLACK, Color.YELLOW, Color.RED};
        }
        // Both paints get the same shader object, so the rotation matrix the animator sets moves
        // the stroke and the icon fill together.
        shader = new LinearGradient(0, 0, width, height,
                colors, null, Shader.TileMode.REPEAT);


        strokePaint.setShader(shader);
        fillPaint.setShader(shader);
    }

    /** 2. Bo viền viền ngoài */
    public final void buildBorderPath() {
        // A missing style is replaced by a default one so that the radii below can be read.
        if(myT==null){
            myT =new BorderStyle();
        }
        if(borderPath!=null)
        borderPath.reset();
        // The radii array is x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // topRadius rounds both top corners and bottomRadius both bottom corners.
        borderPath.addRoundRect(
                new RectF(inset, inset , width - inset, height - inset),

                new float[]{
                       myT.topRadius,myT.topRadius,
                         myT.topRadius,myT.topRadius,
                        myT.bottomRadius,myT.bottomRadius,
                        myT.bottomRadius,myT.bottomRadius
                },
                Path.Direction.CW);
    }



    /** 3. Viền trong “fix cứng” */
    public final void buildSt3Path() {
        // Lets the inner-rectangle setters run before the first draw by creating the paths on
        // demand.
        if(strokePath==null){
            initGeometry();

        }
        strokePath.reset();
        // This width change stays on the shared paint. Both paths are then drawn at half width
        // until setBorderStyle restores the full width.
        strokePaint.setStrokeWidth(myT.strokeWidth / 2f);
        // Example: width 500 and every st3 value 1 give a rectangle from (10,10) to (102,102) with
        // every corner radius 100; sizeW and sizeH widen it equally on both sides.
        strokePath.addRoundRect(
                new RectF( 10+ st3Left- st3SizeW,
                        10+ st3Down - st3SizeH,
                        width  / 5f + st3Left + st3SizeW,
                        width  / 5f +  st3Down + st3SizeH),
                new float[]{width/5f, width/5f, width/5f, width/5f,
                        width/5f, width/5f, width/5f, width/5f},
                Path.Direction.CW);
    }

    public final void refreshAll(){

        try{
            // The style is set after the colours, and borderPath is cleared after that, so the
            // next onDraw calls initGeometry and rebuilds the gradient at the current size.
            loadSt3Params();
            setListColor(prefs.getColorList());
            setBorderStyle(prefs.getMyItems());
            borderPath = null;


            // The old animator is cancelled before startRotation makes a new one, so only one
            // listener advances the angle.
            rotationAnimator.cancel();
            rotationStep = myT.rotationSpeed;
            reloadIcon();
            startRotation();
        }
        catch (Exception e){
            // Any exception only gets logged, so the steps done before it, such as new colours,
            // stay in effect.
            Log.d("MainService", "UpdateAll: " + e.getMessage() );
        }

    }


    /** 4. Vẽ */
    @SuppressLint("DrawAllocation")
    @Override

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);
        // Also rebuilt when the size changed, e.g. after a setter built it before the first layout.
        if(borderPath==null || width != getWidth() || height != getHeight())
            initGeometry();
        // 0 is a plain rounded rectangle, 1 a round drop and 4 an oval drop in the top edge, 2 a
        // rounded rectangle plus the inner rectangle, and 3 a notch in the top edge; any other
        // value leaves the paths as they were last built.
        int type = prefs.getInt(0,"POSITON_VIEWSCREN_BORDER");

        switch (type){
            case 0: // Hiệu ứng st0
                // Clears the inner path so that only the outer rounded rectangle is drawn.
                strokePath.reset();
                buildBorderPath();
                break;

            case 1:
            case 4: { // Hiệu ứng giọt nước ở cạnh trên
                strokePath.reset();
                borderPath.reset();
                if(myT==null){
                    myT =new BorderStyle();
                }

                // startX and startY are the right and bottom lines of the outline, each one inset
                // in from the view edge.
                float startX = width - inset;
                float startY = height - inset;

                BorderStyle b = myT;
                float topDiameter = b.topRadius * 2f;
                float bottomDiameter = b.bottomRadius * 2f;
                float OffsetW = b.dropWidth - 100;
                float OffsetH = b.dropHeight - 100;
                float BCurve = b.dropCornerRadius;

                // The path starts where the top-right corner meets the top edge and runs clockwise
                // through all four corners, ending at the left end of the top edge, where the drop
                // is added going right.
                float topLeftX = startX - topDiameter;
                borderPath.moveTo(topLeftX, inset); // top right
                borderPath.arcTo(new RectF(topLeftX, inset, startX, inset + topDiameter), -90, 90); // góc trên phải
                borderPath.arcTo(new RectF(startX - bottomDiameter, startY - bottomDiameter, startX, startY), 0, 90); // góc dưới phải
                borderPath.arcTo(new RectF(inset, startY - bottomDiameter, bottomDiameter + inset, startY), 90, 90); // góc dưới trái
                borderPath.arcTo(new RectF(inset, inset, topDiameter + inset, topDiameter + inset), 180, 90); // góc trên trái

                if (prefs.getInt(0, "POSITON_VIEWSCREN_BORDER") == 4) {
                    // The drop depth is at least the join radius; dropWidth and dropHeight are
                    // taken relative to 100.
                    float dropDepth = OffsetH < BCurve ? BCurve : OffsetH;
                    // Example: startX 490, dropWidth 160 and inset 10 give OffsetW 60, dropLeft
                    // 215 and dropRight 275.
                    float dropLeft = (startX - OffsetW) / 2f;
                    borderPath.arcTo(new RectF(dropLeft - BCurve, inset, dropLeft, inset + BCurve), -90, 90);
                    float dropTop = dropDepth + inset;
                    float dropRight = (startX + OffsetW) / 2f;
                    // Sweeping -180 from the left point passes through the bottom of the oval, so
                    // this half-oval bowl hangs below the top edge, between the two small join
                    // arcs.
                    borderPath.arcTo(new RectF(dropLeft, dropTop, dropRight, OffsetW + dropTop), -180, -180);
                    borderPath.arcTo(new RectF(dropRight, inset, dropRight + BCurve, BCurve + inset), -180, 90);
                } else {
                    float dropRadius = myT.dropWidth;
                    // (√2−1)·r is the size of the small centre oval, for example 41.4 for r = 100;
                    // it is centred on the top line at width / 2.
                    float innerSize = (float) ((Math.sqrt(2.0) - 1.0) * dropRadius);
                    float centerX = width / 2f;
                    borderPath.arcTo(new RectF(centerX - dropRadius, inset, centerX, dropRadius + inset), -90, 45);
                    float fullWidth = width;
                    // Sweeping from 135° to 45° passes through the bottom of the small oval, which
                    // forms the tip between the two 45° shoulder arcs on either side.
                    borderPath.arcTo(new RectF((fullWidth - innerSize) / 2f, -innerSize / 2f + inset,
                            (fullWidth + innerSize) / 2f, innerSize / 2f + inset), 135, -90);
                    float centerX2 = width / 2f;
                    borderPath.arcTo(new RectF(centerX2, inset, centerX2 + dropRadius, dropRadius + inset), -135, 45);
                }
                // Closes the top edge back to the start point, because the drop ends to the right
                // of centre.
                borderPath.lineTo(topLeftX, inset);
                break;
            }

            case 2: // Hiệu ứng st2
                buildBorderPath();
                // buildSt3Path halves the shared stroke width, so both paths are stroked thinner
                // in this shape.
                buildSt3Path();
                break;
            case 3: { // Hiệu ứng 3: khe ở cạnh trên

                strokePath.reset();
                borderPath.reset();
                if(myT==null){
                    myT =new BorderStyle();
                }


                float startX = width - inset;
                float startY = height - inset;

                BorderStyle b = myT;
                float topDiameter = b.topRadius * 2f;
                float bottomDiameter = b.bottomRadius * 2f;

                float topLeftX = startX - topDiameter;
                borderPath.moveTo(topLeftX, inset); // top right
                borderPath.arcTo(new RectF(topLeftX, inset, startX, inset + topDiameter), -90, 90); // góc trên phải

                borderPath.arcTo(new RectF(startX - bottomDiameter, startY - bottomDiameter, startX, startY), 0, 90); // góc dưới phải
                borderPath.arcTo(new RectF(inset, startY - bottomDiameter, bottomDiameter + inset, startY), 90, 90); // góc dưới trái

                borderPath.arcTo(new RectF(inset, inset, topDiameter + inset, topDiameter + inset), 180, 90); // góc trên trái


                // A and N are the top and bottom widths of the notch, M and K the corner radii at
                // the neck and at the floor, and J the notch depth.
                float A = myT.notchTopWidth;
                float M = myT.notchTopRadius;

                float N = myT.notchBottomWidth;
                float K = myT.notchBottomRadius;

                float J = myT.notchDepth;

// Điều kiện: limit J >= M + K
                float Limit4 = M + K;
                // These clamps keep the arcs from overlapping: the depth must hold both radii, the
                // floor must hold two floor radii, and the mouth is never narrower than the floor.
                if (J < Limit4) J = Limit4;

// Limit 5: N >= 2*K
                float Limit5 = K * 2;
                if (N < Limit5) N = Limit5;

// Limit 6: A >= N
                if (A < N) A = N;


// 1. Góc xòe mỏ 2 bên (độ)
                float alpha_deg = (float) Math.toDegrees(Math.atan((2 * J) / (A - N)));
                double half_alpha = alpha_deg / 2f;

                // Moves each arc centre by radius·tan(alpha/2) so that the arc meets the slanted
                // wall; at 45° this is 0.414 times the radius, about 8.3 px for a radius of 20.
                float neckShift = (float) (M * Math.tan(Math.toRadians(half_alpha)));
                float divingShift = (float) (Math.tan(Math.toRadians(half_alpha)) * K);

                // R_neck bên trái
                float leftNeckX = (startX - A) / 2f - neckShift;
                float neckDiameter = M * 2;
                borderPath.arcTo(new RectF(leftNeckX - M + inset, inset,
                        leftNeckX + M + inset, inset + neckDiameter), -90, alpha_deg);

                // R_diving bên trái
                float leftDivingX = (startX - N) / 2f + divingShift;
                float divingBottom = J + inset;
                borderPath.arcTo(new RectF(leftDivingX - K + inset, divingBottom - Limit5,
                        leftDivingX + K + inset, divingBottom), alpha_deg + 90, -alpha_deg);

                // R_diving bên phải
                float rightDivingX = (N + startX) / 2f - divingShift;
                borderPath.arcTo(new RectF(rightDivingX - K, divingBottom - Limit5,
                        rightDivingX + K, divingBottom), 90, -alpha_deg);

                // R_neck bên phải
                float rightNeckX = (startX + A) / 2f + neckShift;
                borderPath.arcTo(new RectF(rightNeckX - M, inset,
                        rightNeckX + M, inset + neckDiameter), -90 - alpha_deg, alpha_deg);

                borderPath.lineTo(topLeftX, inset);
                break;
            }
        }

        // With icons selected the stroke paint is not used at all, and fillPaint draws each icon
        // with the same gradient.
        if(!selectBorderIcon){
            canvas.drawPath(strokePath, strokePaint);
            canvas.drawPath(borderPath, strokePaint);
        }
        else{
            // Ve ICon
            drawIconAlongPath(borderPath, canvas);
            drawIconAlongPath(strokePath, canvas);
        }

    }



    // -------------------------------------------------
    // Public setters kích thước & vị trí
    // -------------------------------------------------
    public void setSt3_left(int px)  { st3Left = px; prefs.setInt(px, "st3_left");  buildSt3Path(); invalidate(); }
    /**
     * The value is stored under "st3_dow", the same key that loadSt3Params reads back; the size
     * setters below are not stored.
     */
    public void setSt3_down(int px)  { st3Down= px; prefs.setInt(px, "st3_dow");  buildSt3Path(); invalidate(); }
    public void setSt3SizeW(float px) { st3SizeW = px; buildSt3Path(); invalidate(); }
    public void setSt3SizeH(float px) { st3SizeH = px; buildSt3Path(); invalidate(); }
    public void setSt2_left(float px) { if (borderPath==null) initGeometry(); invalidate(); }
    public void setSt2_height(float px) { if (borderPath==null) initGeometry();  invalidate(); }
    public void setSt2_radius(float px) { if (borderPath==null) initGeometry();  invalidate(); }

    public void setWithWaterDrop(float heightPx) {
        this.dropHeight = heightPx;
        borderPath.reset();
        // Each arc uses forceMoveTo true, so it starts its own contour; the corner ovals have a
        // diameter of width / 5.
        borderPath.arcTo(new RectF(0, 0, width / 5f, width / 5f), 180, 90, true);
        borderPath.arcTo(new RectF(width - width / 5f, 0, width, width / 5f), 270, 90, true);
        borderPath.arcTo(new RectF(0, height - width / 5f, width / 5f, height), 90, 90, true);
        borderPath.arcTo(new RectF(width - width / 5f, height - width / 5f, width, height), 0, 90, true);
        borderPath.moveTo(0, 0);
        borderPath.lineTo(0, height);
        borderPath.lineTo(width, height);
        borderPath.moveTo(width, 0);
        borderPath.lineTo(width, height);
        borderPath.moveTo(0, 0);
        borderPath.lineTo(width / 2f - width / 5f, 0);
        borderPath.moveTo(width / 5f + width / 2f, 0);
        borderPath.lineTo(width, 0);
        // The three drop ovals cover, for width 500, x 100–200, 200–300 and 300–400; they trace
        // top to right, then right through the bottom to left, then left to top, with dropHeight
        // as their height.
        borderPath.arcTo(new RectF(width / 2f - width / 5f - width / 10f - 0, 0,
                width / 2f - width / 10f + 0, dropHeight), 270, 90, true);
        borderPath.arcTo(new RectF(width / 2f - width / 10f + 0, 0,
                width / 10f + width / 2 - 0, dropHeight), 0, 180, true);
        borderPath.arcTo(new RectF(width / 10f + width / 2f - 0, 0,
                width / 5f + width / 2f + width / 10f + 0, dropHeight), 180, 90, true);
        invalidate();
    }

    public void setBorderStyle(BorderStyle b) {
        this.myT = b;
        // The new step is used from the next animator update on; the stroke width is set back to
        // full, undoing the halving done by buildSt3Path.
        this.rotationStep = b.rotationSpeed;
        if(strokePaint!=null)
        strokePaint.setStrokeWidth(myT.strokeWidth);
        invalidate();
    }


    public final void loadSt3Params() {
        // Reads the stored inner-rectangle offsets and sizes; setSt3_left and setSt3_down write
        // the first two keys.
        st3Left  = prefs.getInt(1,"st3_left");
        st3Down  = prefs.getInt(1,"st3_dow");
        st3SizeW = prefs.getInt(1,"st3_sizew");
        st3SizeH = prefs.getInt(1,"st3_sizeh");
    }

    /**
     * When no style is set, a new default is returned but not stored, so each such call gives a
     * fresh object.
     */
    public BorderStyle getBorderStyle()   { return myT!=null?myT:new BorderStyle(); }


    public final void startRotation() {
        // A new animator starts from angle 0, so a refresh snaps the gradient back to its starting
        // direction.
        angle = 0;

        rotationAnimator = ValueAnimator.ofFloat(0f, 1f);
        // The animated 0–1 value is never read; the 100 ms infinite repeat only produces update
        // calls, so the turning speed depends on the frame rate.
        rotationAnimator.setDuration(100);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);

        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates before any shader exists are skipped.
                if (shader == null) return;

                angle += (float) rotationStep;
                // The angle resets to 0 instead of wrapping, so with step 7 the angle goes 357 →
                // 364 → 0.
                if (angle > 359) angle = 0;

                // The pivot is read each frame from the cached size, and the matrix goes onto
                // whichever shader is current, so a shader replaced by setListColor keeps turning.
                rotationMatrix.setRotate(angle, width / 2f, height / 2f);
                shader.setLocalMatrix(rotationMatrix);
                invalidate();
            }
        });


        rotationAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The rotation cancelled at a detach starts again when the view is shown once more.
        if (rotationAnimator != null && !rotationAnimator.isStarted()) rotationAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A view out of its window must not keep the endless rotation (and itself) alive.
        if (rotationAnimator != null) rotationAnimator.cancel();
        super.onDetachedFromWindow();
    }

    // Nhận ArrayList<String> màu dạng tên hoặc hex
    public void setListColor(ArrayList<String> listColor) {
        // Null, empty or fewer than three entries all fall back to red, yellow and green;
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        if (listColor == null || listColor.size() < 3 || listColor.isEmpty()) {
            // fallback nếu danh sách ít hơn 3 màu
            this.colors = new int[]{Color.RED, Color.YELLOW, Color.GREEN};
        } else {
            this.colors = new int[listColor.size()];
            for (int i = 0; i < listColor.size(); i++) {
                colors[i] = Color.parseColor(listColor.get(i));
            }
        }

        // Tạo shader mới theo danh sách màu
        shader = new LinearGradient(0, 0, width, height,
                colors, null, Shader.TileMode.REPEAT);

        strokePaint.setShader(shader);
        fillPaint.setShader(shader);
        invalidate();
    }

    public void setRotationSpeed(int speed) {
        // The step only lasts until setBorderStyle or refreshAll sets it back to the style's
        // rotationSpeed.
        rotationStep = speed;
    }

    public final void reloadIcon() {
        pathData = prefs.getIconModel().pathData;
        SharedPreferences sharedPreferences = prefs.sharedPreferences;
        selectBorderIcon = sharedPreferences.getBoolean("IS_SELECT_BORDER_ICON", false);
        // The icon path is only parsed when icons will be drawn; otherwise the previous iconPath
        // stays in place.
        if (!selectBorderIcon) {
            invalidate();
            return;
        }
        iconPath = PathParser.createPathFromPathData(pathData);
        invalidate();
    }

}
