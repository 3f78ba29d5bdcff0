/*
 * A GLSurfaceView that acts as its own renderer and gesture listener, turning one-finger drags
 * into rotations of viewMatrix and two-finger pinches into changes of zoomFactor. onTouchEvent
 * picks a TrackingMode on each down and feeds moves to applyTrackingDelta, then asks for a frame.
 * Rendering is on demand: requestRender and onDrawFrame share the renderRequested flag under the
 * view's lock, so a burst of requests collapses into one frame. onSurfaceChanged stores the GL
 * handle, sets the viewport and calls setUp, which starts a CalendarScreen listener's event worker
 * once.
 */
package net.jallanor.util.view;

import app.core.EventLogger;

import dispatch.EventDispatch;

import app.appset.DispatchRunnable;

import glview.GlEventListener;
import glview.SurfaceChangeListener;

import app.ui.glinput.GlInputConnection;
import app.ui.glinput.DrawCompleteListener;
import app.ui.glinput.TrackingListener;

import listeners.ListenerList;
import threads.EventThread;

import tracking.TrackingMode;

import app.screen.CalendarScreen;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.jallanor.multiplecalendar.MainActivity;

public class GlBaseView extends GLSurfaceView implements GestureDetector.OnGestureListener, GLSurfaceView.Renderer {
	
	public static final int DEFAULT_INDEX = 0;
	
	public final Integer clearMode = 0;
	
	public float lastX;
	public float lastY;
	
	public final TrackingMode defaultTrackingMode;
	public TrackingMode trackingMode = TrackingMode.TM_NONE;
	
	public float zoomFactor;
	
	public final float clearAlpha = 1.0f;
	
	/**
	 * Holds the accumulated rotation, starting as identity in the constructor; each spin step
	 * premultiplies a new rotation onto it.
	 */
	public final float[] viewMatrix = new float[16];
	
	public final float[] rotationMatrix = new float[16];
	
	public final float[] tempMatrix = new float[16];
	
	public final GestureDetector mGestureDetector;
	
	public GlEventListener eventListener;
	
	public final HashMap surfaceListeners = new HashMap();
	
	public final ArrayList queuedEvents = new ArrayList();
	
	public GlInputConnection inputConnection;
	
	public boolean initialized = false;
	
	// GL surface
	public GL10 gl;
	
	public GlBaseView(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
		
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
	    // Focus, including in touch mode, lets the view receive key events and soft-keyboard
	    // input. The keyboard is forced open as soon as the view is built.
	    this.requestFocus();
	    ((InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
	    		InputMethodManager.SHOW_FORCED, 0);
	    
	    this.defaultTrackingMode = TrackingMode.TM_SPIN;
		
		this.setRenderer(this);
		
		mGestureDetector = new GestureDetector(context, this);
		
		this.zoomFactor = 10.0f;
		
	    Matrix.setIdentityM(viewMatrix, 0);
	}
	
	public boolean renderRequested = false;
	
	public HashMap pendingEvents = new HashMap();
	
	/**
	 * Swaps in a fresh map under the lock, so code adding to pendingEvents on another thread
	 * writes to the new map while the old one is read here without locking.
	 */
	public final void dispatchPendingEvents() {
		// take the pending events and start a new map
		HashMap events;
		
		synchronized (this) {
			events = this.pendingEvents;
			
			this.pendingEvents = new HashMap();
		}
		
		if (0 != events.size()) {
			final Iterator it = events.values().iterator();
			if (it.hasNext()) {
				// fail() does not return
				EventDispatch.fail(it.next());
				throw null;
			}
		}
		
		events.clear();
	}
	
	public final void applyTrackingDelta(final float currentX, final float currentY) {
		// lastX and lastY are updated before any check, so the next delta is measured from this
		// point even when the mode does nothing; a zero move returns before any matrix work.
		final float deltaX = currentX - this.lastX;
		final float deltaY = currentY - this.lastY;
		this.lastX = currentX;
		this.lastY = currentY;
		
		if (0.0f==deltaX && 0.0f==deltaY) {
			return;
		}
		
		switch (this.trackingMode) {
		case TM_SPIN: {
			// Scales the drag length to the shorter side of the view: on a 1080 by 1920 view, a
			// 540 px drag turns 540*180/1080 = 90 degrees. With axis (deltaY, deltaX, 0), a
			// horizontal drag turns the view about the y axis and a vertical drag about the x
			// axis.
			final float angle = (float) (Math.sqrt(deltaY * deltaY + deltaX * deltaX) * 180.0
					/ (this.getWidth() < this.getHeight() ? this.getWidth() : this.getHeight()));
			Matrix.setRotateM(rotationMatrix, 0, angle, deltaY, deltaX, 0.0f);
			// Matrix.multiplyMM leaves the result undefined when it overlaps an input, so the
			// product goes to tempMatrix and is then copied back.
			Matrix.multiplyMM(tempMatrix, 0, rotationMatrix, 0, viewMatrix, 0);
			System.arraycopy(tempMatrix, 0, viewMatrix, 0, 16);
		} break;
		case TM_ZOOM: {
			// In zoom mode the last values hold the negative finger distance. Spreading the
			// fingers from 200 to 700 px gives deltaY -500 and a factor of 2^1.0 = 2, doubling
			// zoomFactor; pinching in by the same amount halves it.
			this.zoomFactor *= (float) Math.pow(2.0, -deltaY * 0.002);
		} break;
		default: break;
		}
	}
	
	public TrackingMode getTrackingMode() {
		return this.trackingMode;
	}
	
	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		synchronized(this) {
		}
		
		if (this.mGestureDetector.onTouchEvent(event)) {
            return true;
        }
		
		final GL10 gl = this.getGL10();
		
		if (0 <= this.queuedEvents.size() - 1) {
			EventDispatch.fail(this.queuedEvents.get(this.queuedEvents.size() - 1));
			throw null;
    	}
		
		final int action = event.getAction();
		final int count = event.getPointerCount();
		final float x = event.getX();
		final float y = event.getY();
		// Masking strips the pointer index bits, so POINTER_DOWN and POINTER_UP match for any
		// finger.
		final int activeAction = action & MotionEvent.ACTION_MASK;
		
		switch (activeAction) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends tracking, so once a pinch loses one finger the remaining
			// finger does nothing until a new down.
			this.trackingMode = TrackingMode.TM_NONE;
            break;
            
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// One finger starts defaultTrackingMode from its position. Two fingers start zoom with
			// lastX and lastY both set to minus the finger distance, the same quantity MOVE
			// computes. Three or more leave the mode unchanged.
			if (1 == count) {
				this.trackingMode = defaultTrackingMode;
				
				this.lastX = x;
				this.lastY = y;
			} else if (2 == count) {
				final float nx = event.getX(1);
				final float ny = event.getY(1);
				final float deltaX = nx - x;
				final float deltaY = ny - y;
				final float d = -(float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
				this.trackingMode = TrackingMode.TM_ZOOM;

				this.lastX = d;
				this.lastY = d;
			}
            break;
        
		case MotionEvent.ACTION_MOVE: 
			// pinch zoom
			if (2 <= count && TrackingMode.TM_ZOOM == this.getTrackingMode()) {
				final float nx = event.getX(1);
				final float ny = event.getY(1);
				final float deltaX = nx - x;
				final float deltaY = ny - y;
				final float d = -(float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
				this.applyTrackingDelta(d, d);
			} else {
				this.applyTrackingDelta(x, y);
			}
			
			this.requestRender();
            break;
        
        default:
            break;
        }
		
		// Returns true for every event the detector did not take, so the view keeps receiving the
		// rest of the gesture.
		return true;
	}
	
	public void setOnDrawCompleteListener(final DrawCompleteListener listener) {
		return;
	}
	
	public void setOnEventListener(final GlEventListener listener) {
		this.eventListener = listener;
	}
	
	public void setOnSurfaceChangeListener(final SurfaceChangeListener listener) {
		// Listeners are keyed by hashCode, so registering the same listener again replaces it, and
		// two listeners with equal hash codes also replace each other.
		this.surfaceListeners.put(listener.hashCode(), listener);
	}
	
	public void setOnTrackingListener(final TrackingListener listener) {
		return;
	}
	
	public void setUp(final GL10 gl) {
		// Runs once per view. If eventListener is null at that moment the flag is still set, so no
		// worker is started later. A non-null eventListener must be a CalendarScreen, or the cast
		// throws.
		if (! this.initialized) {
			final GlEventListener listener = this.eventListener;
			if (null != listener) {
				final CalendarScreen screen = (CalendarScreen) listener;
				// start the listener's event worker once
				if (! screen.started) {
					// screen.started guards per screen, so several views sharing one screen start
					// a single worker. The logger and the worker refer to each other through
					// source, and the worker owns a one-element array holding its started
					// EventThread.
					final MainActivity activity = screen.activity;
					final EventLogger logger = new EventLogger();
					logger.backing = new ArrayList();
					logger.enabled = false;
					logger.listeners = new ListenerList();
					final EventLogger worker = new EventLogger();
					worker.source = logger;
					worker.enabled = true;
					worker.listeners = new LinkedList();
					final EventThread[] threads = new EventThread[1];
					worker.backing = threads;
					threads[0] = new EventThread(worker, 0);
					((EventThread[]) worker.backing)[0].start();
					logger.source = worker;
					screen.eventLogger = logger;
					screen.started = true;
				}
			}
			
			this.initialized = true;
		}
	}
	
	public GL10 getGL10() {
		return this.gl;
	}
	
	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        gl.glClearDepthf(1.0f);
        
        // render only on request
        this.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glDepthFunc(GL10.GL_LEQUAL);
        gl.glDepthMask(true);

        gl.glDisable(GL10.GL_CULL_FACE);
        gl.glEnable(GL10.GL_NORMALIZE);
        
        gl.glDisable(GL10.GL_POLYGON_OFFSET_FILL);
        gl.glPolygonOffset(1.0f, 1.0f);
        
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_COLOR_MATERIAL);
        gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_POINT_SMOOTH);
		gl.glDisable(GL10.GL_LINE_SMOOTH);
		
		gl.glShadeModel(GL10.GL_SMOOTH);
	}
	
	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		this.gl = gl;
		
		gl.glViewport(0, 0, width, height);
		
		final Iterator it = this.surfaceListeners.values().iterator();
		if (it.hasNext()) {
			EventDispatch.fail(it.next());
			throw null;
		}
		
		// Called on every surface change; setUp itself does work only the first time.
		this.setUp(gl);
	}
	
	public boolean shiftPressed = false;
	
	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean success = false;
		
		final int eventKeyCode = event.getKeyCode();
		
		switch (eventKeyCode) {
		case KeyEvent.KEYCODE_C: 
		case KeyEvent.KEYCODE_S: 
		case KeyEvent.KEYCODE_V: 
		case KeyEvent.KEYCODE_X: 
		case KeyEvent.KEYCODE_Z: {
			event.getMetaState();
			break;
		}
		
		case KeyEvent.KEYCODE_SHIFT_LEFT: 
		case KeyEvent.KEYCODE_SHIFT_RIGHT: {
			// Shift keys are consumed here and in onKeyUp; every other key falls through to the
			// superclass.
			shiftPressed = true;
			success = true;
		} break;
		
		case KeyEvent.KEYCODE_DPAD_UP: 
		case KeyEvent.KEYCODE_DPAD_DOWN: 
		case KeyEvent.KEYCODE_DPAD_LEFT: 
		case KeyEvent.KEYCODE_DPAD_RIGHT: {
			if (shiftPressed) {
				new KeyEvent(event.getDownTime(),
					event.getEventTime(),
					event.getAction(),
					event.getKeyCode(),
					event.getRepeatCount(),
					event.getMetaState() | KeyEvent.META_SHIFT_ON,
					event.getDeviceId(),
					event.getScanCode(),
					event.getFlags(),
					event.getSource());
			}
			
			break;
		}
		
		default: break;
		}
		
		return success ? success : super.onKeyDown(keyCode, event);
	}
	
	@Override
	public final boolean onKeyUp(final int keyCode, KeyEvent event) {
		boolean success = false;
		
		final int eventKeyCode = event.getKeyCode();
		
		if (eventKeyCode == KeyEvent.KEYCODE_SHIFT_LEFT 
				|| eventKeyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
			shiftPressed = false;
			success = true;
		}
		
		return success ? success : super.onKeyUp(keyCode, event);
	}
	
	@Override
	public final void onDrawFrame(final GL10 gl) {
		synchronized (this) {
			// The flag is cleared before drawing, so a requestRender that arrives during this
			// frame sets it again and is not lost.
			this.renderRequested = false;
		}
		
		this.dispatchPendingEvents();
		
		if (this.clearMode == 0) {
			gl.glClear(GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_COLOR_BUFFER_BIT);
			gl.glClearColor(0, 0, 0, this.clearAlpha);
			
			if (0 < queuedEvents.size()) {
				EventDispatch.fail(this.queuedEvents.get(0));
				throw null;
			}
	    }
		
		synchronized (this) {
			// A request raised while this frame was drawing queues a DispatchRunnable to run on
			// the GL thread.
			if (this.renderRequested) this.queueEvent(new DispatchRunnable(this, 17));
		}
	}
	
	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onCheckIsTextEditor() {
		boolean success = false;
		
		return success;
	}
	
	@Override
	public final InputConnection onCreateInputConnection(final EditorInfo outAttrs) {
		final Context context = this.getContext();
		final EditText editText = new EditText(context);
		
	    // A throwaway EditText fills outAttrs with its editor settings and its own connection is
	    // discarded. One GlInputConnection is created on first use and reused after that.
	    editText.onCreateInputConnection(outAttrs);
	    
	    if (null == this.inputConnection) {
	    	this.inputConnection = new GlInputConnection(this, this);
	    }

	    return this.inputConnection;
	}
	
	@Override
	public final void requestRender() {
		synchronized(this) {
			// Only the first request after a frame reaches the superclass: three MOVE events
			// before the next onDrawFrame produce a single super.requestRender.
			if (this.renderRequested) 
				return;
			else 
				this.renderRequested = true;
		}
		
		super.requestRender();
	}

}
