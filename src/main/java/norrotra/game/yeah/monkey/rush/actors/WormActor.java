/*
 * An enemy kept outside the scene2d actor tree: it holds its own position, hit box and animation,
 * and a single draw(batch) call both moves and draws it. Each draw applies one gravity step, lets
 * the worm fall as far as the collision check allows, and otherwise walks it 1.5 units a frame,
 * turning around when the side check fails. The hit box in mt is the 80 by 80 sprite trimmed by dx
 * on each side and dy at the top, refreshed after each move so hit() matches the drawn position.
 */
package norrotra.game.yeah.monkey.rush.actors;

import norrotra.game.yeah.monkey.rush.CollisionUtil;
import norrotra.game.yeah.monkey.rush.TextureMgr;
import norrotra.game.yeah.monkey.rush.WormCollisionUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 虫子对象
 * 
 */
public class WormActor {
	
	private static final int RUNNING = 1;
	private static final int JUMP = 2;
	private static final int STOP = 3;
	
	private TextureRegion currentFrame;

	private int w = 80;
	private int h = 80;

	private float x = 0;
	private float y = 0;

	private int dx = 13;
	private int dy = 40;

	private float[] mt = new float[4];

	private boolean right = false;

	private TextureRegion[] tex = new TextureRegion[4];

	private float stateTime = 0;

	private int state = RUNNING;
	
	private float moveStep = 4;
	
	private float s = 0, t = 0.2f, g = 9.8f;
	/**
	 * 初速度。
	 */
	public float v0;
	
	/**
	 * worm 1 loads frames feind05 to feind08; any other value loads feind01 to feind04. Each
	 * region is copied into a new TextureRegion, so flipping does not touch TextureMgr's regions.
	 */
	public WormActor(int worm) {
		int i = 0;
		int s = 0;
		
		if(worm == 1){
			i = 4;
			s = 4;
		}
		
		for(; i<s + 4; i++) {
			tex[i - s] = new TextureRegion(TextureMgr.getInstance().getTexture("feind0" + (i + 1)));
		}
		runAnimation = new Animation(0.1f, tex);
	}

	public void stop(){
		currentFrame = tex[0];
		state = STOP;
	}
	
	public void flip() {
		right = !right;
		for (int i = 0; i < 4; i++) {
			tex[i].flip(true, false);
		}
	}
	
	public boolean isRight() {
		return right;
	}

	public boolean isLeft() {
		return !right;
	}

	public int getW() {
		return w;
	}

	public int getH() {
		return h;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		updateMT();
	}

	/**
	 * At x = 100, y = 50 the box is mt = [113, 167, 50, 90].
	 */
	private void updateMT() {
		mt[0] = x + dx;
		mt[1] = x + getW() - dx;

		mt[2] = y;
		mt[3] = y + getH() - dy;
	}

	public boolean hit(float x, float y) {
		return (x >= mt[0] && x <= mt[1]) && (y >= mt[2] && y <= mt[3]);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	private Animation runAnimation;
	
	public void draw(SpriteBatch batch) {
		
		// A stopped worm draws its first frame and skips gravity and walking.
		if(state == STOP){
			updateMT();
			batch.draw(currentFrame, x, y, w, h);
			return;
		}
		
		// Uses a fixed t of 0.2 per frame, not the frame time: from v0 = 0 the first step is 0.196
		// and v0 becomes 1.96.
		s = v0 * t + g * t * t / 2;

		v0 = v0 + g * t;

		//是否落下
		
		moveStep = s;
		
		boolean checkDown = WormCollisionUtil.checkDown(getX(), getY(), getW(), getH(), moveStep);
		
		// A blocked step shrinks one unit at a time until it fits or drops to 1 or less.
		while(!checkDown && moveStep > 1){
			moveStep = moveStep - 1;
			checkDown = CollisionUtil.checkDown(getX(), getY(), getW(), getH(), moveStep);
		}
		
		if (checkDown) {
			y = y - moveStep;
			state = JUMP;
			currentFrame = tex[0];
		} else {
			v0 = 0;
			if (state != RUNNING) {
				state = RUNNING;
				stateTime = 0;
			}
		}
			
		if (state == RUNNING) {
			
			if (right) {

				// The side check uses a box starting at x + 15, 54 wide and 40 high, probing 2
				// units ahead.
				if (WormCollisionUtil.checkRight(x + 15, y, w - dx * 2, h - dy, 2)) {
					x += 1.5;
				} else {
					flip();
					right = false;
				}
				
			} else {
			
				if (WormCollisionUtil.checkLeft(x + 15, y, w - dx * 2, h - dy, 2)) {
					x -= 1.5;
				} else {
					flip();
					right = true;
				}
				
			}
			
			stateTime += Gdx.graphics.getDeltaTime();
			currentFrame = runAnimation.getKeyFrame(stateTime, true);
		}

		updateMT();
		
		batch.draw(currentFrame, x, y, w, h);
	}
}
