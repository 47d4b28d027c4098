/*
 * Ring view that draws a faint full circle with a 100-degree blue arc on top of it. onMeasure sets
 * the diameter from the smaller measured side and a fixed inset of 5. onDraw uses those values to
 * place both shapes in the top-left square. startAngle sets where the arc begins and is not
 * changed anywhere in this class.
 */
package cn.lorvinix.library.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LVCircularRing extends View {

   /**
    * One paint is shared by both shapes, so onDraw sets its colour before drawing each one.
    */
   public Paint paint; // 画笔对象
   public float diameter = 0.0f; // 直径
   public float padding = 0.0f; // 圆环内边距
   public float startAngle = 0.0f; // 圆弧起始角度


// 功能 : 调用initPaint()方法，初始化画笔内容

   public LVCircularRing(Context context, AttributeSet attrs) {
       this(context, attrs, 0);
   }

   public LVCircularRing(Context context, AttributeSet attrs, int defStyleAttr) {
       super(context, attrs, defStyleAttr);
       this.initPaint();
   }


// 功能 : 初始化 画笔   设置样式、颜色、宽度
   public final void initPaint() {
       // 画笔初始化（Paint对象、抗锯齿）
       paint = new Paint();
       paint.setAntiAlias(true);

       // 样式
       paint.setStyle(Paint.Style.STROKE);
       // 颜色
       paint.setColor(Color.BLUE);
       // 宽度
       paint.setStrokeWidth(8);

   }

// 功能 : 画 环   透明环
// 功能 : 画 环   实心环

   @Override
   public void onDraw(Canvas canvas) {
       super.onDraw(canvas);


/* 画透明圆环 */
       paint.setColor(Color.argb(100, 255, 255, 255)); // 设置颜色
       // Example: a 100 by 60 view gives diameter 60, centre (30, 30) and radius 30 − 5 = 25.
       canvas.drawCircle(this.diameter / 2, this.diameter / 2, this.diameter / 2 - this.padding, this.paint); // 画圆


/* 画实心圆环 */
       paint.setColor(Color.BLUE); // 设置颜色

       // Uses the same inset as the circle's radius, so the arc lies exactly on the faint ring.
       RectF rectF = new RectF(this.padding, this.padding, this.diameter - this.padding, this.diameter - this.padding); // 设置圆环的形状

       float mArcEnd = 100.0f; // 圆弧扫过的角度
       canvas.drawArc(rectF, this.startAngle, mArcEnd, false, this.paint); // 画圆弧

   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       super.onMeasure(widthMeasureSpec, heightMeasureSpec);

       // 设置直径
       this.diameter = this.getMeasuredWidth() > this.getMeasuredHeight() ? this.getMeasuredHeight() : this.getMeasuredWidth();
       this.padding = 5; // 设置圆环内边距
   }


}
