/*
 * Runs the play screen of a tile-based level: reading keys, advancing one frame of the world, and
 * drawing it with a HUD and overlay panels (pause menu, 3x3 item grid, game over, info panel and
 * message panel). Most state is static and shared with Hero, Level, Effect, Camera and the menu
 * screens, so reset() puts it all back to a new game, and a Hero must be assigned to player before
 * updateInput() or tick() runs. updateInput() turns KeyCanvas.pressed flags into player movement,
 * placed type-1 effects, menu choices and purchases. tick() rebuilds the HUD icon list, moves the
 * camera and updates the player, tiles, effects, enemies, sprites and actors in that order.
 * paint() draws in world coordinates after translating by the camera, so screen-fixed HUD and
 * panel positions add Camera.x and Camera.y back.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class GameScreen2 extends KeyCanvas
{
    /**
     * Free scroll view, toggled by the right soft key. While it is set, tick() skips the camera
     * follow and the world update, and the arrow keys pan the camera instead of moving the player.
     */
    private static boolean scrollViewOpen;
    /**
     * Current level number. It is shown in the HUD, and levels 5, 10, 15 and 18 trigger the
     * one-time spawn at the end of tick().
     */
    static int level = 1;
    static Level levelMap = new Level();
    /**
     * Message panel with a blinking title and credit lines. While it is set, movement and fire
     * input are ignored and the right soft key leaves for the menu screen.
     */
    static boolean messageOpen;
    /**
     * Toggled every third frame while messageOpen is set; the title is drawn only while it is
     * true.
     */
    private static boolean blinkPhase;
    /**
     * The hero. reset() sets it to null, and updateInput() and tick() dereference it without a
     * null check.
     */
    static Hero player;
    private Camera camera = new Camera();
    /**
     * The four direction flags are cleared by reset() and reopened at the start of each tile pass
     * in tick() through setMoveFlags(-1). A call to setMoveFlags with 0 to 3 closes exactly one of
     * them until the next reopen.
     */
    private static boolean canMoveUp;
    private static boolean canMoveDown;
    private static boolean canMoveLeft;
    private static boolean canMoveRight;
    /**
     * Actors are ticked and drawn each frame; when the list is empty, tick() sets Effect.noActors
     * instead.
     */
    public static Vector actors = new Vector();
    /**
     * Effects are updated each frame. Type 1 is the one placed with the fire key. Types below 6
     * are drawn under the solid tiles, and types 6 and up are drawn above the HUD and most panels.
     */
    public static Vector effects = new Vector();
    /**
     * Enemies. Their hitThisFrame flags are cleared each frame before the tiles update, and an
     * empty list at a milestone level lets the spawn at the end of tick() run.
     */
    public static Vector npcs = new Vector();
    /**
     * SpriteObjects, advanced together by GameUtil.tickSprites and drawn above both tile passes.
     */
    public static Vector sprites = new Vector();

    /**
     * Set to true when leaving for the menu screen from the pause menu's last entry or from the
     * game-over panel; it is never cleared in this class.
     */
    static boolean loadRequested;
    /**
     * The scroll-view arrows bob by these offsets. Each runs as a sawtooth that tick() advances
     * once per frame (see there).
     */
    private int arrowOffsetX = 0;
    private int arrowOffsetY = 0;
    private boolean arrowPhaseX;
    private boolean arrowPhaseY;
    /**
     * Pause menu. It is opened by the left soft key during play and closed by its resume entry or
     * by the game-over transition.
     */
    private boolean pauseMenuActive;
    /**
     * Highlighted pause entry. updateInput() may push it one step past either end, and tick()
     * wraps it back.
     */
    private int menuIndex;
    /**
     * The 3x3 item grid, entered from pause entry 0. It has eight usable cells, numbered 0 to 7
     * row by row.
     */
    private boolean subMenuOpen;
    private int subMenuIndex;
    /**
     * Scratch values that paint() fills in for each grid cell before drawing it; they have no
     * meaning between frames.
     */
    private int itemCount;
    private Image itemIcon;
    private int itemIndex;
    /**
     * Score shown at the bottom of the HUD; reset() sets it to 0.
     */
    static int points;
    /**
     * Game-over panel flag. tick() sets it 20 frames after gameOverPending and clears it again on
     * the same tick if any lives remain, so the panel and its keys only appear at 0 lives.
     */
    private static boolean gameOverState = false;
    /**
     * While true, tick() counts gameOverCounter up toward 20.
     */
    static boolean gameOverPending = false;
    /**
     * Frame counter shared by the pause cursor animation and the message blink; each of them
     * resets it to 0 after three frames.
     */
    private int frameCounter = 0;
    private int gameOverCounter = 0;
    /**
     * Info panel opened by the milestone spawn at levels 5, 10 and 15. It shows the new gemCount
     * and is closed with fire.
     */
    private boolean infoOpen;
    /**
     * Pause cursor frame, cycling 0, 1, 2. It selects a 20 px tall frame of hudSprites.
     */
    private int animFrame = 0;
    /**
     * HUD icon codes for the active one-time upgrades, rebuilt each tick. There are at most five,
     * matching the array length.
     */
    private int[] collectedIcons = new int[5];
    private int iconCount = 0;
    /**
     * Set when the selected grid item would grant an upgrade the hero already has. It blocks
     * closing the grid and further purchases until it is dismissed.
     */
    private boolean purchaseDenied;
    /**
     * Set when the selected grid item's counter is 0. Confirming then opens gameScreen in the mode
     * given by the cell index, and the right soft key only dismisses it.
     */
    private boolean insufficientFunds;

    /**
     * Puts every static and per-screen field back to a new-game state. The player is set to null
     * here, so updateInput() and tick() must not run until a new Hero is assigned.
     */
    public final void reset()
    {
        // Re-arms the one-time spawn at milestone levels (see the end of tick).
        Effect.spawnReady = true;
        messageOpen = false;
        scrollViewOpen = false;
        level = 1;
        canMoveUp = false;
        canMoveDown = false;
        canMoveLeft = false;
        canMoveRight = false;
        arrowOffsetX = 0;
        arrowOffsetY = 0;
        pauseMenuActive = false;
        menuIndex = 0;
        subMenuOpen = false;
        subMenuIndex = 0;
        itemCount = 0;
        itemIndex = 0;
        points = 0;
        gameOverState = false;
        gameOverPending = false;
        frameCounter = 0;
        gameOverCounter = 0;
        // Every item counter starts at zero, so every grid purchase at first ends in
        // insufficientFunds.
        Hero.coinCount = 0;
        Hero.trapCount = 0;
        Hero.boostCount = 0;
        Hero.potionCount = 0;
        Hero.shieldCount = 0;
        Hero.gemCount = 0;
        Hero.scrollCount = 0;
        Hero.bombCount = 0;
        // A new game starts with walking speed 4 (speed plus gemCount, where gemCount is 0).
        Hero.speed = 4;
        Hero.lives = 3;
        Hero.keyCount = 0;
        Hero.power = 1;
        Hero.canHit = true;
        Hero.hasMagnet = false;
        Hero.passesBricks = false;
        Hero.hasShield = false;
        Hero.hasJump = false;
        Hero.twoBombs = false;
        Hero.hasArmor = false;
        // The lists are emptied in place rather than replaced, so other code holding these same
        // Vector objects sees them empty too.
        effects.removeAllElements();
        sprites.removeAllElements();
        npcs.removeAllElements();
        actors.removeAllElements();
        Level.reset();
        player = null;
        Effect.lastIndex = -1;
    }

    /**
     * Applies one frame of key state. The blocks are not exclusive and run top to bottom, so a
     * flag set early is acted on later in the same frame. For example, left soft opens the pause
     * menu and the pause block below then handles that same press.
     */
    public final void updateInput()
    {
        // Walking, placing and opening the pause menu are possible only when no overlay or scroll
        // view is up.
        if (!scrollViewOpen && !pauseMenuActive && !subMenuOpen && !gameOverState && !infoOpen && !messageOpen)
        {
            // A horizontal key counts only while no vertical key is held, and the other way round,
            // so a diagonal press gives no movement. Left and right together both run, so the net
            // step is zero and the hero ends facing right.
            if (KeyCanvas.pressed[KeyCanvas.keyLeft] && !KeyCanvas.pressed[KeyCanvas.keyUp] && !KeyCanvas.pressed[KeyCanvas.keyDown])
            {
                // The facing is set even when the step is blocked. As set here, state codes are 0
                // up, 1 down, 2 left and 3 right.
                player.state = 2;
                if (player.posX > 0 && canMoveLeft)
                {
                    player.animating = true;
                    // Step size is speed plus gemCount pixels. For example, 4 + 1 gives 5 px per
                    // frame. The bounds check uses the position before the step, so one step can
                    // end slightly past 0.
                    player.posX -= Hero.speed + Hero.gemCount;
                }
            }

            if (KeyCanvas.pressed[KeyCanvas.keyRight] && !KeyCanvas.pressed[KeyCanvas.keyUp] && !KeyCanvas.pressed[KeyCanvas.keyDown])
            {
                player.state = 3;
                // The right and bottom limits subtract the hero's size, so its far edge stays
                // within Level.widthPx or Level.heightPx before the step.
                if (player.posX < Level.widthPx - player.width && canMoveRight)
                {
                    player.animating = true;
                    player.posX += Hero.speed + Hero.gemCount;
                }
            }

            if (KeyCanvas.pressed[KeyCanvas.keyUp] && !KeyCanvas.pressed[KeyCanvas.keyLeft] && !KeyCanvas.pressed[KeyCanvas.keyRight])
            {
                player.state = 0;
                if (player.posY > 0 && canMoveUp)
                {
                    player.animating = true;
                    player.posY -= Hero.speed + Hero.gemCount;
                }
            }

            if (KeyCanvas.pressed[KeyCanvas.keyDown] && !KeyCanvas.pressed[KeyCanvas.keyLeft] && !KeyCanvas.pressed[KeyCanvas.keyRight])
            {
                player.state = 1;
                if (player.posY < Level.heightPx - player.height && canMoveDown)
                {
                    player.animating = true;
                    player.posY += Hero.speed + Hero.gemCount;
                }
            }

            // Fire drops a type-1 effect on the centre of the tile under the hero's probe point,
            // subject to the count limit and to the cell being free of even-type tiles.
            if (KeyCanvas.pressed[KeyCanvas.keyFire])
            {
                // The probe point is the hero's left x and 4 px below its top y.
                int playerY = player.posY + 4;
                int probeX = player.posX;
                int placedCount = 0;
                int cellX = -1;
                int cellY = -1;

                // snap the player's position to the centre of the tile it stands on
                int index;
                // The first Level.columns tiles are read as one row in column order, starting at
                // the second column. A span is open on the left and closed on the right: with
                // tileWidth 16 and a tile at x 32, any probeX from 33 to 48 gives cellX 40. A
                // probe in the first column leaves cellX at -1.
                for (index = 1; index < Level.columns; ++index)
                {
                    if (probeX > ((Tile) Level.tiles.elementAt(index)).x && probeX <= ((Tile) Level.tiles.elementAt(index)).x + Tile.tileWidth)
                    {
                        cellX = ((Tile) Level.tiles.elementAt(index)).x + Tile.tileWidth / 2;
                        break;
                    }
                }

                // Rows are found by scanning from the second row on. The first tile whose y span holds
                // the probe gives cellY.
                for (index = Level.columns; index < Level.tiles.size(); ++index)
                {
                    if (playerY > ((Tile) Level.tiles.elementAt(index)).y && playerY <= ((Tile) Level.tiles.elementAt(index)).y + Tile.tileHeight)
                    {
                        cellY = ((Tile) Level.tiles.elementAt(index)).y + Tile.tileHeight / 2;
                        break;
                    }
                }

                // Counts the type-1 effects that existed before this press. The loop stops at 2,
                // since no rule below needs a higher count.
                if (effects.size() > 0)
                {
                    for (index = 0; index < effects.size(); ++index)
                    {
                        if (((Effect) effects.elementAt(index)).type == 1)
                        {
                            ++placedCount;
                            if (placedCount >= 2)
                            {
                                break;
                            }
                        }
                    }
                }

                // The scan skips the first and the last row. Reaching the last row means no solid
                // tile (even type) shares this centre.
                index = Level.columns;
                // If either axis found no tile, nothing is placed, but the lootPending and alert
                // step below still runs.
                if (cellX != -1 && cellY != -1)
                {
                    // only place on a cell that holds no blocking tile
                    while (index < Level.tiles.size() - Level.columns && (((Tile) Level.tiles.elementAt(index)).x + Tile.tileWidth / 2 != cellX || ((Tile) Level.tiles.elementAt(index)).y + Tile.tileHeight / 2 != cellY || ((Tile) Level.tiles.elementAt(index)).type % 2 != 0))
                    {
                        ++index;
                    }

                    // The index stops at the last row's first element only when no even-type tile
                    // shares the centre, so placing needs a free cell.
                    if (index == Level.tiles.size() - Level.columns)
                    {
                        // Without twoBombs only one type-1 effect may exist at a time. With
                        // it, up to two may exist.
                        if (!Hero.twoBombs && placedCount == 0)
                        {
                            effects.addElement(new Effect(1, cellX, cellY));
                        }

                        if (Hero.twoBombs && placedCount <= 1)
                        {
                            effects.addElement(new Effect(1, cellX, cellY));
                        }
                    }
                }

                // placedCount holds the number of effects that existed before the press, so
                // lootPending and the alert reset happen whenever none existed, even if nothing
                // could be placed this time.
                if (placedCount == 0)
                {
                    Effect.lootPending = true;
                    Enemy.alert = false;
                }

                // Clearing the fire flag means a held key places at most one effect per press.
                KeyCanvas.pressed[KeyCanvas.keyFire] = false;
            }

            if (KeyCanvas.pressed[KeyCanvas.keyLeftSoft])
            {
                pauseMenuActive = true;
            }
        }

        // The right soft key toggles the free scroll view unless the pause menu, item grid, game-over
        // or message panel is up.
        if (KeyCanvas.pressed[KeyCanvas.keyRightSoft] && !pauseMenuActive && !subMenuOpen && !gameOverState && !messageOpen)
        {
            // Flips the scroll view; opening or closing it does not move the camera.
            if (!scrollViewOpen)
            {
                scrollViewOpen = true;
            }
            else
            {
                scrollViewOpen = false;
            }

            KeyCanvas.clearKeys();
        }

        // In the scroll view the arrows pan the camera 3 px per frame. The bottom limit is 47 px
        // beyond maxCameraY. In the normal view tick clamps at maxCameraY.
        if (scrollViewOpen)
        {
            // The limit is checked before the 3 px step, so the camera can overshoot by up to 2
            // px. For example, x 1 becomes -2.
            if (KeyCanvas.pressed[KeyCanvas.keyLeft] && Camera.x > 0)
            {
                Camera.x -= 3;
            }

            if (KeyCanvas.pressed[KeyCanvas.keyRight] && Camera.x < Level.maxCameraX)
            {
                Camera.x += 3;
            }

            if (KeyCanvas.pressed[KeyCanvas.keyUp] && Camera.y > 0)
            {
                Camera.y -= 3;
            }

            if (KeyCanvas.pressed[KeyCanvas.keyDown] && Camera.y < Level.maxCameraY + 47)
            {
                Camera.y += 3;
            }
        }

        // Up and down move menuIndex without bounds. The wrap to the other end happens in
        // tick, so menuIndex can briefly be -1 or menuItems.length.
        if (pauseMenuActive && !subMenuOpen)
        {
            if (KeyCanvas.pressed[KeyCanvas.keyUp])
            {
                --menuIndex;
            }

            if (KeyCanvas.pressed[KeyCanvas.keyDown])
            {
                ++menuIndex;
            }

            if (KeyCanvas.pressed[KeyCanvas.keyFire])
            {
                // Entry 0 opens the item grid, 1 starts MainCanvas.loader from progress 0, 2
                // restarts the intro music if volume is on and shows gameScreen, 3 resumes, and 4
                // goes to the menu in mode 1 and saves first when lives are not negative.
                switch (menuIndex)
                {
                case 0:
                    subMenuOpen = true;
                    break;
                case 1:
                    // The loader is marked active with progress reset before load() is called.
                    MainCanvas.loader.active = true;
                    MainCanvas.loader.progress = 0;
                    MainCanvas.loader.load();
                    break;
                case 2:
                    if (MusicPlayer.volume > 0)
                    {
                        MusicPlayer.playMusic("/intro.mid");
                    }

                    MainCanvas.gameScreen.show();
                    break;
                case 3:
                    pauseMenuActive = false;
                    break;
                case 4:
                    MenuScreen.mode = 1;
                    loadRequested = true;
                    if (MusicPlayer.volume > 0)
                    {
                        MusicPlayer.playMusic("/intro.mid");
                    }

                    if (Hero.lives >= 0)
                    {
                        MenuScreen.saveGame();
                    }

                    MainCanvas.menuScreen.show();
                }
            }

            KeyCanvas.clearKeys();
        }

        // Right and left wrap around 0 to 7. Up and down move by three and wrap within the column,
        // stepping over the empty ninth cell. For example, up from 0 gives -3 then 6, up from 2
        // gives -1 then 5, down from 5 gives 8 then 2, and down from 7 gives 10 then 1.
        if (subMenuOpen)
        {
            if (KeyCanvas.pressed[KeyCanvas.keyRight])
            {
                ++subMenuIndex;
                if (subMenuIndex == 8)
                {
                    subMenuIndex = 0;
                }
            }

            if (KeyCanvas.pressed[KeyCanvas.keyLeft])
            {
                --subMenuIndex;
                if (subMenuIndex == -1)
                {
                    subMenuIndex = 7;
                }
            }

            if (KeyCanvas.pressed[KeyCanvas.keyUp])
            {
                subMenuIndex -= 3;
                if (subMenuIndex == -1)
                {
                    subMenuIndex += 6;
                }
                else if (subMenuIndex <= -1)
                {
                    subMenuIndex += 9;
                }
            }

            if (KeyCanvas.pressed[KeyCanvas.keyDown])
            {
                subMenuIndex += 3;
                if (subMenuIndex == 8)
                {
                    subMenuIndex -= 6;
                }
                else if (subMenuIndex > 8)
                {
                    subMenuIndex -= 9;
                }
            }

            // Closing is blocked while a notice is shown, and it puts the cursor back on cell 0.
            if (KeyCanvas.pressed[KeyCanvas.keyRightSoft] && !purchaseDenied && !insufficientFunds)
            {
                subMenuOpen = false;
                subMenuIndex = 0;
            }

            // Dismissing the denied notice comes before the purchase block, and it clears
            // purchaseDenied before that block tests it.
            if ((KeyCanvas.pressed[KeyCanvas.keyLeftSoft] || KeyCanvas.pressed[KeyCanvas.keyFire]) && purchaseDenied)
            {
                purchaseDenied = false;
                KeyCanvas.clearKeys();
            }

            // With the insufficient notice up, confirming hands the cell index to gameScreen as
            // its mode and shows that screen.
            if ((KeyCanvas.pressed[KeyCanvas.keyLeftSoft] || KeyCanvas.pressed[KeyCanvas.keyFire]) && insufficientFunds)
            {
                MainCanvas.gameScreen.mode = subMenuIndex;
                MainCanvas.gameScreen.show();
                insufficientFunds = false;
                KeyCanvas.clearKeys();
            }

            if (KeyCanvas.pressed[KeyCanvas.keyRightSoft] && insufficientFunds)
            {
                insufficientFunds = false;
                KeyCanvas.clearKeys();
            }

            // Cell to counter to result: 0 coin gives twoBombs, 1 key gives power plus 1, 2 bomb
            // gives speed plus 1, 3 potion gives hasShield, 4 scroll gives passesBricks, 5 shield
            // gives hasMagnet, 6 boost gives hasJump, and 7 trap gives hasArmor. Power and speed
            // can be bought again and again. The others set purchaseDenied once owned. A counter
            // is taken down only when the purchase succeeds.
            if ((KeyCanvas.pressed[KeyCanvas.keyLeftSoft] || KeyCanvas.pressed[KeyCanvas.keyFire]) && !purchaseDenied)
            {
                if (subMenuIndex == 0)
                {
                    if (Hero.coinCount > 0)
                    {
                        if (!Hero.twoBombs)
                        {
                            Hero.twoBombs = true;
                            --Hero.coinCount;
                        }
                        else
                        {
                            purchaseDenied = true;
                        }
                    }
                    else
                    {
                        insufficientFunds = true;
                    }
                }

                // No upper bound is applied to power here.
                if (subMenuIndex == 1)
                {
                    if (Hero.keyCount > 0)
                    {
                        ++Hero.power;
                        --Hero.keyCount;
                    }
                    else
                    {
                        insufficientFunds = true;
                    }
                }

                if (subMenuIndex == 2)
                {
                    if (Hero.bombCount > 0)
                    {
                        // A bomb raises the walking speed by 1 px per frame.
                        ++Hero.speed;
                        --Hero.bombCount;
                    }
                    else
                    {
                        insufficientFunds = true;
                    }
                }

                if (subMenuIndex == 3)
                {
                    if (Hero.potionCount > 0)
                    {
                        if (!Hero.hasShield)
                        {
                            Hero.hasShield = true;
                            --Hero.potionCount;
                        }
                        else
                        {
                            purchaseDenied = true;
                        }
                    }
                    else
                    {
                        insufficientFunds = true;
                    }
                }

                if (subMenuIndex == 4)
                {
                    if (Hero.scrollCount > 0)
                    {
                        if (!Hero.passesBricks)
                        {
                            --Hero.scrollCount;
                            Hero.passesBricks = true;
                        }
                        else
                        {
                            purchaseDenied = true;
                        }
                    }
                    else
                    {
                        insufficientFunds = true;
                    }
                }

                if (subMenuIndex == 5)
                {
                    if (Hero.shieldCount > 0)
                    {
                        if (!Hero.hasMagnet)
                        {
                            Hero.hasMagnet = true;
                            --Hero.shieldCount;
                        }
                        else
                        {
                            purchaseDenied = true;
                        }
                    }
                    else
                    {
                        insufficientFunds = true;
                    }
                }

                if (subMenuIndex == 6)
                {
                    if (Hero.boostCount > 0)
                    {
                        if (!Hero.hasJump)
                        {
                            Hero.hasJump = true;
                            --Hero.boostCount;
                        }
                        else
                        {
                            purchaseDenied = true;
                        }
                    }
                    else
                    {
                        insufficientFunds = true;
                    }
                }

                if (subMenuIndex == 7)
                {
                    if (Hero.trapCount > 0)
                    {
                        if (!Hero.hasArmor)
                        {
                            --Hero.trapCount;
                            Hero.hasArmor = true;
                        }
                        else
                        {
                            purchaseDenied = true;
                        }
                    }
                    else
                    {
                        insufficientFunds = true;
                    }
                }
            }

            KeyCanvas.clearKeys();
        }

        // Game-over input only applies once lives reach 0. Any other gameOverState is cleared in
        // tick.
        if (gameOverState && Hero.lives == 0)
        {
            if (KeyCanvas.pressed[KeyCanvas.keyRightSoft])
            {
                MenuScreen.mode = 0;
                loadRequested = true;
                if (MusicPlayer.volume > 0)
                {
                    MusicPlayer.playMusic("/intro.mid");
                }

                MainCanvas.menuScreen.show();
            }

            if (KeyCanvas.pressed[KeyCanvas.keyLeftSoft])
            {
                if (MusicPlayer.volume > 0)
                {
                    MusicPlayer.playMusic("/intro.mid");
                }

                MainCanvas.gameScreen.mode = 8;
                MainCanvas.gameScreen.show();
            }

            KeyCanvas.clearKeys();
        }

        // The info panel can be closed only with fire.
        if (infoOpen && KeyCanvas.pressed[KeyCanvas.keyFire])
        {
            infoOpen = false;
            KeyCanvas.clearKeys();
        }

        // The right soft key leaves for the menu in mode 0. messageOpen itself is not cleared
        // here.
        if (messageOpen && KeyCanvas.pressed[KeyCanvas.keyRightSoft])
        {
            MenuScreen.mode = 0;
            MainCanvas.menuScreen.show();
            KeyCanvas.clearKeys();
        }
    }

    /**
     * Advances one frame. It builds the HUD icons, runs the overlay timers, moves the camera and
     * updates the world while no blocking overlay is up, wraps the pause index, moves the arrows,
     * and handles the game-over timer and the milestone spawn.
     */
    public final void tick()
    {
        // Icons are rebuilt from zero in a fixed order: shield, bricks, magnet, jump, armor. For
        // example, magnet and armor give collectedIcons [2, 4] with iconCount 2.
        iconCount = 0;
        if (Hero.hasShield)
        {
            collectedIcons[iconCount++] = 0;
        }

        if (Hero.passesBricks)
        {
            collectedIcons[iconCount++] = 1;
        }

        if (Hero.hasMagnet)
        {
            collectedIcons[iconCount++] = 2;
        }

        if (Hero.hasJump)
        {
            collectedIcons[iconCount++] = 3;
        }

        if (Hero.hasArmor)
        {
            collectedIcons[iconCount++] = 4;
        }

        // frameCounter is shared by the pause animation and the message blink. Each of them
        // resets it.
        if (pauseMenuActive)
        {
            ++frameCounter;
            // animFrame advances every third frame and wraps at 3, so the cursor animation repeats
            // every nine frames.
            if (frameCounter == 3)
            {
                ++animFrame;
                frameCounter = 0;
            }

            if (animFrame == 3)
            {
                animFrame = 0;
            }
        }

        if (messageOpen)
        {
            ++frameCounter;
            // The message blink flips every third frame, giving a six-frame on and off cycle.
            if (frameCounter >= 3)
            {
                if (!blinkPhase)
                {
                    blinkPhase = true;
                }
                else
                {
                    blinkPhase = false;
                }

                frameCounter = 0;
            }
        }

        // The world freezes under the pause menu, item grid, game over, info panel and scroll
        // view. The message panel is not in this list.
        if (!pauseMenuActive && !subMenuOpen && !gameOverState && !infoOpen && !scrollViewOpen)
        {
            if (!scrollViewOpen)
            {
                // The target centres the hero and is clamped to 0 through maxCameraX and
                // maxCameraY. For example, with screenWidth 240 and posX 100, x is 100 minus 120,
                // which is -20, clamped to 0.
                Camera.y = player.posY - screenHeight / 2;
                Camera.x = player.posX - screenWidth / 2;
                if (Camera.x > Level.maxCameraX)
                {
                    Camera.x = Level.maxCameraX;
                }

                if (Camera.x < 0)
                {
                    Camera.x = 0;
                }

                if (Camera.y > Level.maxCameraY)
                {
                    Camera.y = Level.maxCameraY;
                }

                if (Camera.y < 0)
                {
                    Camera.y = 0;
                }

                // ease the smoothed camera position towards the target in 1/16 pixel steps
                if (Camera.smoothX != Camera.x || Camera.smoothY != Camera.y)
                {
                    // Subtraction binds tighter than the shift, so the step is twice the gap in
                    // sixteenths, which moves an eighth of the gap per frame. For example, a gap
                    // of 40 gives 80, smoothX grows by 5 and 0 is carried. A gap of -8 with 3
                    // carried gives -13, which shifts to -1 with 3 carried, because the arithmetic
                    // shift floors and the mask keeps the remainder between 0 and 15.
                    Camera.stepX = Camera.x - Camera.smoothX << 1;
                    Camera.stepY = Camera.y - Camera.smoothY << 1;
                    Camera.remainderX += Camera.stepX;
                    Camera.smoothX += Camera.remainderX >> 4;
                    Camera.remainderX &= 15;
                    Camera.remainderY += Camera.stepY;
                    Camera.smoothY += Camera.remainderY >> 4;
                    Camera.remainderY &= 15;
                    // The smoothed values are clamped to the same range as the target. paint()
                    // translates by Camera.x and Camera.y, not by these values.
                    if (Camera.smoothX < 0)
                    {
                        Camera.smoothX = 0;
                    }

                    if (Camera.smoothX > Level.maxCameraX)
                    {
                        Camera.smoothX = Level.maxCameraX;
                    }

                    if (Camera.smoothY < 0)
                    {
                        Camera.smoothY = 0;
                    }

                    if (Camera.smoothY > Level.maxCameraY)
                    {
                        Camera.smoothY = Level.maxCameraY;
                    }
                }
            }

            // The hero updates before the tiles, and the tiles update after every direction has
            // been reopened and inBrick cleared for this frame.
            player.update();
            if (Level.tiles.size() > 0)
            {
                setMoveFlags(-1);
                Hero.inBrick = false;
                if (Hero.canHit)
                {
                    Hero.visible = true;
                }

                // hitThisFrame is cleared for every enemy before the tiles, effects and enemies
                // run this frame.
                if (npcs.size() > 0)
                {
                    for (int i = 0; i < npcs.size(); ++i)
                    {
                        ((Enemy)npcs.elementAt(i)).hitThisFrame = false;
                    }
                }

                for (int i = 0; i < Level.tiles.size(); ++i)
                {
                    // Only even-type tiles update: the solid ones, which also block placement.
                    if (((Tile) Level.tiles.elementAt(i)).type % 2 == 0)
                    {
                        ((Tile) Level.tiles.elementAt(i)).update();
                    }
                }
            }

            // The lists update in a fixed order: effects, enemies, sprites, then actors.
            if (effects.size() > 0)
            {
                for (int i = 0; i < effects.size(); ++i)
                {
                    ((Effect)effects.elementAt(i)).update();
                }
            }

            if (npcs.size() > 0)
            {
                for (int i = 0; i < npcs.size(); ++i)
                {
                    ((Enemy)npcs.elementAt(i)).update();
                }
            }

            if (sprites.size() > 0)
            {
                GameUtil.tickSprites(sprites);
            }

            if (actors.size() > 0)
            {
                for (int i = 0; i < actors.size(); ++i)
                {
                    ((Actor)actors.elementAt(i)).tick();
                }
            }
            else
            {
                // noActors is only ever set true here, never back to false.
                Effect.noActors = true;
            }
        }

        if (pauseMenuActive)
        {
            // Applies the wrap for the unbounded changes made in updateInput().
            if (menuIndex == -1)
            {
                menuIndex = GameData.menuItems.length - 1;
            }

            if (menuIndex == GameData.menuItems.length)
            {
                menuIndex = 0;
            }
        }

        // Each offset steps 0, -1 … -4, then at -5 jumps to 0 and flips phase, then 1 … 4, and at
        // 5 jumps to 0 again. That gives a ten-frame cycle between -4 and 4, which runs even while
        // the arrows are hidden.
        if (!arrowPhaseX)
        {
            --arrowOffsetX;
            if (arrowOffsetX == -5)
            {
                arrowOffsetX = 0;
                arrowPhaseX = true;
            }
        }
        else
        {
            ++arrowOffsetX;
            if (arrowOffsetX == 5)
            {
                arrowOffsetX = 0;
                arrowPhaseX = false;
            }
        }

        if (!arrowPhaseY)
        {
            --arrowOffsetY;
            if (arrowOffsetY == -5)
            {
                arrowOffsetY = 0;
                arrowPhaseY = true;
            }
        }
        else
        {
            ++arrowOffsetY;
            if (arrowOffsetY == 5)
            {
                arrowOffsetY = 0;
                arrowPhaseY = false;
            }
        }

        // gameOverPending must stay set for 20 ticks. On the twentieth, the pause menu and item
        // grid are closed and gameOverState is set.
        if (gameOverPending)
        {
            ++gameOverCounter;
        }

        if (gameOverCounter == 20)
        {
            gameOverPending = false;
            gameOverCounter = 0;
            gameOverState = true;
            pauseMenuActive = false;
            subMenuOpen = false;
        }

        // With lives left, the state set above is dropped on the same tick, so only its side
        // effect of closing the menus remains.
        if (gameOverState && Hero.lives > 0)
        {
            gameOverState = false;
        }

        // At levels 5, 10, 15 and 18, once no enemies remain, a type-5 effect is added one tile
        // right of the spawn tile. Except at 18, the info panel opens and gemCount rises, which
        // also adds 1 px to each walking step. spawnReady stops this from repeating until it is
        // re-armed.
        if ((level == 5 || level == 10 || level == 15 || level == 18) && npcs.size() <= 0 && Effect.spawnReady)
        {
            if (level != 18)
            {
                infoOpen = true;
                ++Hero.gemCount;
            }

            effects.addElement(new Effect(5, ((Tile) Level.tiles.elementAt(Level.spawnIndex)).x + Tile.tileWidth, ((Tile) Level.tiles.elementAt(Level.spawnIndex)).y));
            Effect.spawnReady = false;
        }

    }

    /**
     * Draws back to front: background, odd-type and type 16 and up tiles, actors, effects below 6,
     * even tiles below 16, sprites, HUD, scroll arrows, pause menu, item grid, game-over panel,
     * info panel, effects 6 and up, then the message panel.
     */
    public final void paint(Graphics graphics)
    {
        // The background is filled before the translate, so it covers the screen in screen
        // coordinates.
        graphics.setColor(0xbde7ff);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        // Everything after this line is in world coordinates, so screen-fixed items add Camera.x
        // and Camera.y.
        graphics.translate(-Camera.x, -Camera.y);
        if (Level.tiles.size() > 0)
        {
            for (int i = 0; i < Level.tiles.size(); ++i)
            {
                // First tile pass: odd types and every type from 16 up. The solid even types below
                // 16 are left for the second pass, so they cover actors and low effects.
                if (((Tile) Level.tiles.elementAt(i)).type % 2 != 0 || ((Tile) Level.tiles.elementAt(i)).type >= 16)
                {
                    ((Tile) Level.tiles.elementAt(i)).draw(graphics);
                }
            }
        }

        if (actors.size() > 0)
        {
            for (int i = 0; i < actors.size(); ++i)
            {
                ((Actor)actors.elementAt(i)).draw(graphics);
            }
        }

        for (int i = 0; i < effects.size(); ++i)
        {
            if (((Effect) effects.elementAt(i)).type < 6)
            {
                ((Effect) effects.elementAt(i)).draw(graphics);
            }
        }

        if (Level.tiles.size() > 0)
        {
            for (int i = 0; i < Level.tiles.size(); ++i)
            {
                if (((Tile) Level.tiles.elementAt(i)).type % 2 == 0 && ((Tile) Level.tiles.elementAt(i)).type < 16)
                {
                    ((Tile) Level.tiles.elementAt(i)).draw(graphics);
                }
            }
        }

        if (sprites.size() > 0)
        {
            for (int i = 0; i < sprites.size(); ++i)
            {
                ((SpriteObject) sprites.elementAt(i)).draw(graphics);
            }
        }

        // Top HUD row: lives at the left, bomb capacity at the centre, and power before the right
        // edge.
        graphics.drawRegion(Images.lifeIcon, 0, 0, 13, 14, 0, 10 + Camera.x, 3 + Camera.y, Graphics.TOP | Graphics.LEFT);
        Font.large.drawText(graphics, " X " + Hero.lives, 24 + Camera.x, 3 + Camera.y, 0);
        graphics.drawRegion(Images.hudSprites, 0, 0, 18, 24, 0, centerX + Camera.x, 3 + Camera.y, Graphics.TOP | Graphics.RIGHT);
        // The capacity shown matches the placing rule in updateInput(): 2 with twoBombs, otherwise
        // 1.
        if (Hero.twoBombs)
        {
            Font.large.drawText(graphics, " X 2", centerX + Camera.x, 3 + Camera.y, 0);
        }
        else
        {
            Font.large.drawText(graphics, " X 1", centerX + Camera.x, 3 + Camera.y, 0);
        }

        graphics.drawImage(Images.powerIcon, screenWidth - 35 + Camera.x, 3 + Camera.y, Graphics.TOP | Graphics.RIGHT);
        Font.large.drawText(graphics, " X " + Hero.power, screenWidth - 35 + Camera.x, 3 + Camera.y, 0);
        // The bottom HUD is hidden under the pause menu, item grid, game-over, message and info
        // panels, but stays in the scroll view.
        if (!pauseMenuActive && !subMenuOpen && !gameOverState && !messageOpen && !infoOpen)
        {
            for (int i = 0; i < iconCount; ++i)
            {
                // itemSheet holds 16 px icons stacked vertically, so code n starts at y n times
                // 16. For example, code 3 starts at y 48, and the icons are laid out 17 px apart
                // from x 10.
                graphics.drawRegion(Images.itemSheet, 0, collectedIcons[i] << 4, 16, 16, 0, 10 + i * 17 + Camera.x, screenHeight - 40 + Camera.y, 0);
            }

            Font.large.drawText(graphics, points + " point", centerX + Camera.x, screenHeight - 17 + Camera.y, 17);
            Font.medium.drawText(graphics, GameData.levelText + " " + level, centerX + Camera.x, screenHeight - 30 + Camera.y, 17);
            graphics.drawImage(Images.levelIcon, screenWidth - 5 + Camera.x, screenHeight - 20 + Camera.y, Graphics.TOP | Graphics.RIGHT);
            // The mirrored half turn flips the bars image vertically.
            graphics.drawRegion(Images.bars, 0, 0, Images.bars.getWidth(), Images.bars.getHeight(), Sprite.TRANS_MIRROR_ROT180, 5 + Camera.x, screenHeight - 12 + Camera.y, Graphics.TOP | Graphics.LEFT);
        }

        if (scrollViewOpen)
        {
            // Four copies of the bars image are set up as arrows on each edge, turned by four
            // Sprite transforms. They bob by the arrow offsets.
            graphics.drawRegion(Images.bars, 0, 0, Images.bars.getWidth(), Images.bars.getHeight(), Sprite.TRANS_NONE, screenWidth / 2 - Images.bars.getWidth() / 2 + Camera.x, 10 + Camera.y + arrowOffsetY, 0);
            graphics.drawRegion(Images.bars, 0, 0, Images.bars.getWidth(), Images.bars.getHeight(), Sprite.TRANS_MIRROR_ROT180, screenWidth / 2 - Images.bars.getWidth() / 2 + Camera.x, screenHeight - 10 - Images.bars.getHeight() + Camera.y - arrowOffsetY, 0);
            graphics.drawRegion(Images.bars, 0, 0, Images.bars.getWidth(), Images.bars.getHeight(), Sprite.TRANS_MIRROR_ROT270, 10 + Camera.x + arrowOffsetX, screenHeight / 2 + Images.bars.getHeight() / 2 + Camera.y, 0);
            graphics.drawRegion(Images.bars, 0, 0, Images.bars.getWidth(), Images.bars.getHeight(), Sprite.TRANS_ROT90, screenWidth - Images.bars.getWidth() / 2 - 10 + Camera.x - arrowOffsetX, screenHeight / 2 - Images.bars.getHeight() / 2 + Camera.y, 0);
        }

        // The text column is placed by the width of one entry: entry 0 for language index 2,
        // otherwise entry 1. It is centred on that width, and the cursor sits 20 px to its left.
        if (pauseMenuActive && !subMenuOpen)
        {
            String widestItem;
            if (GameData.languageIndex == 2)
            {
                widestItem = GameData.menuItems[0];
            }
            else
            {
                widestItem = GameData.menuItems[1];
            }

            graphics.drawImage(Images.panel, centerX + Camera.x, centerY + Camera.y, Graphics.HCENTER | Graphics.VCENTER);

            for (int i = 0; i < GameData.menuItems.length; ++i)
            {
                if (menuIndex == i)
                {
                    // Rows are 20 px apart. For example, with lineHeight 10, (68 + 50) / 2 is 59,
                    // so the cursor is at centerY - 37 + 20i and the text 2 px lower.
                    graphics.drawRegion(Images.hudSprites, 0, animFrame * 20, 18, 20, 0, centerX - Font.small.textWidth(widestItem) / 2 - 20 + Camera.x, centerY + 22 - (68 + Font.small.lineHeight() * 5) / 2 + i * 20 + Camera.y, 0);
                }

                Font.medium.drawText(graphics, GameData.menuItems[i], centerX - Font.small.textWidth(widestItem) / 2 + 3 + Camera.x, centerY + 24 - (68 + Font.small.lineHeight() * 5) / 2 + i * 20 + Camera.y, 0);
            }

            Font.large.drawText(graphics, GameData.selectText, centerX + Camera.x, screenHeight - 18 + Camera.y, 2);
        }

        // Cells are laid out from the panel's top-left corner, 52 px apart across and 32 px down.
        // For example, row 1, column 2 is at 116, 61.
        if (subMenuOpen)
        {
            graphics.drawImage(Images.panel, centerX + Camera.x, centerY + Camera.y, Graphics.HCENTER | Graphics.VCENTER);
            if (!purchaseDenied && !insufficientFunds)
            {
                Font.large.drawText(graphics, GameData.closeText, screenWidth - 10 + Camera.x, screenHeight - 18 + Camera.y, 1);
            }

            // Row and column map to the same cell numbers 0 to 7 that updateInput() uses for
            // subMenuIndex and for the purchase table.
            for (int row = 0; row < 3; ++row)
            {
                for (int column = 0; column < 3; ++column)
                {
                    if (row == 0)
                    {
                        if (column == 0)
                        {
                            itemIcon = Images.coinIcon;
                            itemCount = Hero.coinCount;
                            itemIndex = 0;
                        }

                        if (column == 1)
                        {
                            itemIcon = Images.keyIcon;
                            itemCount = Hero.keyCount;
                            itemIndex = 1;
                        }

                        if (column == 2)
                        {
                            itemIcon = Images.bombIcon;
                            itemCount = Hero.bombCount;
                            itemIndex = 2;
                        }
                    }

                    if (row == 1)
                    {
                        if (column == 0)
                        {
                            itemIcon = Images.potionIcon;
                            itemCount = Hero.potionCount;
                            itemIndex = 3;
                        }

                        if (column == 1)
                        {
                            itemIcon = Images.scrollIcon;
                            itemCount = Hero.scrollCount;
                            itemIndex = 4;
                        }

                        if (column == 2)
                        {
                            itemIcon = Images.shieldIcon;
                            itemCount = Hero.shieldCount;
                            itemIndex = 5;
                        }
                    }

                    if (row == 2)
                    {
                        if (column == 0)
                        {
                            itemIcon = Images.boostIcon;
                            itemCount = Hero.boostCount;
                            itemIndex = 6;
                        }

                        if (column == 1)
                        {
                            itemIcon = Images.trapIcon;
                            itemCount = Hero.trapCount;
                            itemIndex = 7;
                        }

                        if (column == 2)
                        {
                            // The ninth slot is also the last column, so breaking here ends the
                            // inner loop and then the outer loop.
                            break;
                        }
                    }

                    // Each icon image holds two 24 px frames: y 24 is drawn when the counter is
                    // above 0, and y 0 when it is empty.
                    if (itemCount > 0)
                    {
                        graphics.drawRegion(itemIcon, 0, 24, 24, 24, 0, centerX - Images.panel.getWidth() / 2 + 12 + Camera.x + column * 52, centerY - Images.panel.getHeight() / 2 + 29 + Camera.y + (row << 5), 0);
                    }
                    else
                    {
                        graphics.drawRegion(itemIcon, 0, 0, 24, 24, 0, centerX - Images.panel.getWidth() / 2 + 12 + Camera.x + column * 52, centerY - Images.panel.getHeight() / 2 + 29 + Camera.y + (row << 5), 0);
                    }

                    Font.medium.drawText(graphics, "X", centerX - Images.panel.getWidth() / 2 + 10 + 30 + Camera.x + column * 52, centerY - Images.panel.getHeight() / 2 + 34 + Camera.y + (row << 5), 0);
                    Font.medium.drawText(graphics, String.valueOf(itemCount), centerX - Images.panel.getWidth() / 2 + 10 + 40 + Camera.x + column * 52, centerY - Images.panel.getHeight() / 2 + 34 + Camera.y + (row << 5), 0);
                    if (subMenuIndex == itemIndex)
                    {
                        graphics.drawImage(Images.cursorIcon, centerX - Images.panel.getWidth() / 2 + 12 + Camera.x + column * 52, centerY - Images.panel.getHeight() / 2 + 29 + Camera.y + (row << 5), 0);
                    }

                    // The selected cell's description and select hint appear only when it has
                    // stock, and the denied notice replaces them.
                    if (subMenuIndex == itemIndex && itemCount > 0)
                    {
                        if (!purchaseDenied)
                        {
                            for (int line = 0; line < GameData.itemDescriptions[subMenuIndex].length; ++line)
                            {
                                Font.medium.drawText(graphics, GameData.itemDescriptions[subMenuIndex][line], centerX - Font.small.textWidth(GameData.itemDescriptions[subMenuIndex][0]) / 2 + Camera.x, centerY + 20 + line * 15 + Camera.y, 0);
                            }

                            Font.large.drawText(graphics, GameData.selectText, 10 + Camera.x, screenHeight - 18 + Camera.y, 0);
                        }
                        else
                        {
                            Font.medium.drawText(graphics, GameData.deniedText, centerX + Camera.x, centerY + 30 + Camera.y, 3);
                            Font.large.drawText(graphics, GameData.hintText, centerX + Camera.x, screenHeight - 18 + Camera.y, 3);
                        }
                    }

                    // The insufficient notice shows only on the selected cell and only while its
                    // counter is 0.
                    if (subMenuIndex == itemIndex && itemCount == 0 && insufficientFunds)
                    {
                        for (int line = 0; line < GameData.insufficientLines.length; ++line)
                        {
                            Font.medium.drawText(graphics, GameData.insufficientLines[line], centerX + Camera.x, centerY + 30 + line * 15 + Camera.y, 3);
                        }

                        Font.large.drawText(graphics, GameData.rightSoftText, screenWidth - 10 + Camera.x, screenHeight - 18 + Camera.y, 1);
                        Font.large.drawText(graphics, GameData.leftSoftText, 10 + Camera.x, screenHeight - 18 + Camera.y, 0);
                    }
                }
            }
        }

        // Same condition as the game-over key handling, so the panel and its soft keys appear
        // together.
        if (gameOverState && Hero.lives == 0)
        {
            graphics.drawImage(Images.panel, centerX + Camera.x, centerY + Camera.y, Graphics.HCENTER | Graphics.VCENTER);

            for (int i = 0; i < GameData.gameOverLines.length; ++i)
            {
                Font.medium.drawText(graphics, GameData.gameOverLines[i], centerX + Camera.x, centerY + i * 20 - 30 + Camera.y, 3);
            }

            Font.large.drawText(graphics, GameData.rightSoftText, screenWidth - 10 + Camera.x, screenHeight - 18 + Camera.y, 1);
            Font.large.drawText(graphics, GameData.leftSoftText, 10 + Camera.x, screenHeight - 18 + Camera.y, 0);
        }

        if (infoOpen)
        {
            Font.large.drawText(graphics, GameData.hintText, centerX + Camera.x, screenHeight - 17 + Camera.y, 17);
            graphics.drawImage(Images.panel, centerX + Camera.x, centerY + Camera.y, Graphics.HCENTER | Graphics.VCENTER);

            // Lines are left-aligned to the first line's width, and the last line has the current
            // gemCount appended.
            for (int i = 0; i < GameData.messageLines.length; ++i)
            {
                if (i != GameData.messageLines.length - 1)
                {
                    Font.medium.drawText(graphics, GameData.messageLines[i], centerX - Font.medium.textWidth(GameData.messageLines[0]) / 2 + Camera.x, centerY - 30 + i * 14 + Camera.y, 0);
                }
                else
                {
                    Font.medium.drawText(graphics, GameData.messageLines[i] + " " + Hero.gemCount, centerX - Font.medium.textWidth(GameData.messageLines[0]) / 2 + Camera.x, centerY - 30 + i * 14 + Camera.y, 0);
                }
            }
        }

        // High effect types are drawn over every panel except the message panel, which follows.
        for (int i = 0; i < effects.size(); ++i)
        {
            if (((Effect) effects.elementAt(i)).type >= 6)
            {
                ((Effect) effects.elementAt(i)).draw(graphics);
            }
        }

        // The message panel is drawn last, over everything. Its title shows only in the on phase
        // of the blink.
        if (messageOpen)
        {
            graphics.drawImage(Images.panel, centerX + Camera.x, centerY + Camera.y, Graphics.HCENTER | Graphics.VCENTER);
            if (blinkPhase)
            {
                Font.title.drawText(graphics, GameData.titleText, centerX + Camera.x, centerY - 35 + Camera.y, 3);
            }

            for (int i = 0; i < GameData.creditLines.length; ++i)
            {
                Font.medium.drawText(graphics, GameData.creditLines[i], centerX + Camera.x, centerY + i * 15 + Camera.y, 3);
            }

            Font.large.drawText(graphics, GameData.closeText, screenWidth - 10 + Camera.x, screenHeight - 18 + Camera.y, 1);
        }

    }

    /**
     * Sets which directions are allowed. -1 opens all four. 0 blocks down, 1 blocks up, 2 blocks
     * right and 3 blocks left. Any other value leaves the flags as they are. These codes differ
     * from the player.state values set in updateInput().
     */
    public static void setMoveFlags(int blockedDirection)
    {
        // Each case writes all four flags, so the latest call wins and at most one direction is
        // ever blocked.
        switch (blockedDirection)
        {
        case -1:
            canMoveDown = true;
            canMoveUp = true;
            canMoveLeft = true;
            canMoveRight = true;
            return;
        case 0:
            canMoveDown = false;
            canMoveUp = true;
            canMoveLeft = true;
            canMoveRight = true;
            return;
        case 1:
            canMoveDown = true;
            canMoveUp = false;
            canMoveLeft = true;
            canMoveRight = true;
            return;
        case 2:
            canMoveDown = true;
            canMoveUp = true;
            canMoveLeft = true;
            canMoveRight = false;
            return;
        case 3:
            canMoveDown = true;
            canMoveUp = true;
            canMoveLeft = false;
            canMoveRight = true;
            return;
        // Unknown codes change nothing, so the flags keep the last value set.
        default:
        }
    }
}
