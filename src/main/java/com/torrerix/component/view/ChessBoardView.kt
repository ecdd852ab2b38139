package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import com.torrerix.component.dialog.StepFiveChessFinalPVPDialog
import com.torrerix.component.dialog.StepFiveChessFinalPveDialog

import java.util.Random
import kotlin.math.max
import kotlin.math.min

import unnamed.StringCrypto

/**
 * Gomoku (five in a row) board view.
 * Draws the board and the stones, handles touch input and supports
 * Player vs Player and Player vs Engine modes.
 */


class ChessBoardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var cellSize = 0f           // the size of a single cell on the board
    private var pveMode = false         // are we in Player vs Engine mode or Player vs Player mode?
    private var gameCallback: GameCallback? = null // the interface through which the game communicates with the outside world

    // Board dimensions
    private var rows = 15               // the number of rows on the board, the vertical axis
    private var cols = 15               // the number of columns on the board, the horizontal axis

    // Colors of the board
    private val backgroundColor = Color.parseColor(StringCrypto.encrypt(""))
    private val borderColor = Color.parseColor(StringCrypto.encrypt(""))
    private val gridColor = Color.parseColor(StringCrypto.encrypt(""))

    // Game state
    private val moveHistory = mutableListOf<Move>()
    private var canUndo = true          // only one undo is allowed between two moves

    // Playing as black by default - black moves first!
    private var humanPlayer = 1         // the human player's ID, 1 for black
    private var aiPlayer = 2            // the AI player's ID, 2 for white

    // Paints
    private val backgroundPaint = Paint().apply {
        color = backgroundColor
        style = Paint.Style.FILL
    }

    // A wide border around the view
    private val borderPaint = Paint().apply {
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }

    // Thin grid lines
    private val gridPaint = Paint().apply {
        color = gridColor
        strokeWidth = 1.8f
    }

    // Anti-aliased paint for smooth circle contours
    private val piecePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    // Inset of the vertical grid lines at their ends
    private var gridMargin = 4f

    // Game status
    private var board: Array<IntArray> = Array(rows) { IntArray(cols) }  // 0 = empty, otherwise the player ID
    private var currentPlayer = 1       // the ID of the player whose turn it is
    private var finished = false        // is the game over?

    /**
     * Draws the grid lines of the board.
     * The same offset is used horizontally and vertically.
     */
    private fun drawGrid(canvas: Canvas) {
        val start = (width - cellSize * (cols - 1)) / 2f
        val bottom = height - 2f * gridMargin

        // horizontal lines, one per row
        for (i in 0 until rows) {
            val y = start + i * cellSize
            canvas.drawLine(start, y, width - start, y, gridPaint)
        }
        // vertical lines, one per column
        for (i in 0 until cols) {
            val x = start + i * cellSize
            canvas.drawLine(x, start + gridMargin, x, bottom - start - gridMargin, gridPaint)
        }
    }


    /**
     * Recreates the board with the current dimensions and refreshes the view.
     */
    private fun resetBoard() {
        board = Array(rows) { IntArray(cols) } // reinitialize the board, fresh start!
        requestLayout() // layout the board again, with the new size
        invalidate() // refresh the screen, showing the new board
    }


    /**
     * Shows the result dialog when the game ends in a draw.
     */
    private fun showDrawResult() {
        // only show result if we actually have a game to report!
        gameCallback?.let { callback ->
            val message = callback.getMessage()
            val dialog = if (pveMode) {
                // PVE mode: AI game over dialog
                StepFiveChessFinalPveDialog(context, 0, message, {
                    gameCallback?.onRestart()  // restart button clicked!
                }, {
                    gameCallback?.onQuit()  // quit button clicked!
                })
            } else {
                // PVP mode: regular game over dialog
                StepFiveChessFinalPVPDialog(context, 0, message, {
                    gameCallback?.onRestart()  // let's play again!
                }, {
                    gameCallback?.onQuit()  // time to exit
                })
            }
            dialog.show()
        }
    }


    /**
     * Shows the winner dialog after a winning move.
     * In PVE mode the dialog tells whether the human player or the AI won.
     */
    private fun showWinner() {
        if (pveMode) {
            showPveWinner()
        } else {
            showPvpWinner()
        }
    }


    /**
     * Shows the PVP winner dialog; the winner is the current player
     * (1 for black, 2 for white).
     */
    private fun showPvpWinner() {
        gameCallback?.let { callback ->
            val message = callback.getMessage()

            val dialog = StepFiveChessFinalPVPDialog(
                context, currentPlayer, message,
                {
                    gameCallback?.onRestart()  // let's have a rematch!
                },
                {
                    gameCallback?.onQuit()  // time to end the game
                })

            dialog.show()
        }
    }


    /**
     * Shows the PVE winner dialog: 1 if the human player won, 2 otherwise.
     */
    private fun showPveWinner() {
        // get the callback to communicate with the parent activity
        gameCallback?.let { callback ->
            val message = callback.getMessage()

            val dialog = StepFiveChessFinalPveDialog(
                context,
                if (currentPlayer == getHumanPlayer()) 1 else 2,
                message,
                {
                    gameCallback?.onRestart()
                },
                {
                    gameCallback?.onQuit()
                })

            dialog.show()
        }
    }


    /**
     * makeAiMove - the AI makes a move on the board.
     * It picks a random empty cell next to the last move of the human player,
     * or a random empty cell of the board if there is none.
     */
    private fun makeAiMove() {
        val lastMove = moveHistory.findLast { it.player == getHumanPlayer() }

        if (lastMove == null) {
            // no human move made yet, make a random move
            val randomMove = findRandomEmptyCell()
            randomMove?.let { (row, col) ->
                placeStone(row, col)
            }
            return
        }

        val directions = listOf(
            -1 to -1, -1 to 0, -1 to 1,  // upper left, upper, upper right
            0 to -1, 0 to 1,  // left, right
            1 to -1, 1 to 0, 1 to 1     // down left, down, down right
        )

        val nearPoints = directions.mapNotNull { (dx, dy) ->
            val newX = lastMove.row + dx
            val newY = lastMove.col + dy
            // check if the new point is in the board and is empty
            if (newX in 0..<getRows() && newY in 0..<getCols() && board[newX][newY] == 0) {
                newX to newY
            } else null
        }

        if (nearPoints.isEmpty()) {
            val randomMove = findRandomEmptyCell()
            randomMove?.let { (row, col) ->
                placeStone(row, col)
            }
            return
        }

        nearPoints.randomOrNull()?.let { (nextX, nextY) ->
            placeStone(nextX, nextY)
        }
    }


    /**
     * checkWin - checks whether the current player has five or more stones in a line
     * through the given position.
     */
    private fun checkWin(row: Int, col: Int): Boolean {
        val directions = arrayOf(0 to 1, 1 to 0, 1 to 1, 1 to -1)

        for ((dx, dy) in directions) {
            var count = 1  // current position counts as one
            var x = row + dx
            var y = col + dy

            // check forward direction
            while (x in 0..<rows && y in 0..<cols && board[x][y] == currentPlayer) {
                count++
                x += dx
                y += dy
            }

            // check the opposite direction
            x = row - dx
            y = col - dy
            while (x in 0..<rows && y in 0..<cols && board[x][y] == currentPlayer) {
                count++
                x -= dx
                y -= dy
            }

            // five or more in a line wins
            if (count >= 5) return true
        }

        return false
    }

    private fun drawBackground(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)
    }

    private fun isBoardFull(): Boolean {
        for (i in 0..<rows) {
            for (j in 0..<cols) {
                if (board[i][j] == 0) return false
            }
        }
        return true
    }

    /**
     * findRandomEmptyCell - returns a random empty cell on the board,
     * or null if the board is full.
     */
    private fun findRandomEmptyCell(): Pair<Int, Int>? {
        val emptyCells = mutableListOf<Pair<Int, Int>>()
        for (i in 0..<rows) {
            for (j in 0..<cols) {
                if (board[i][j] == 0) {
                    emptyCells.add(i to j)
                }
            }
        }
        return emptyCells.randomOrNull()
    }


    /**
     * Places an AI stone at the given position, checks for a win
     * and otherwise hands the turn back to the human player.
     */
    private fun placeStone(row: Int, col: Int) {
        val stoneType = aiPlayer
        board[row][col] = stoneType
        moveHistory.add(Move(row, col, stoneType))

        if (checkWin(row, col)) {
            finished = true
            showWinner()
        } else {
            currentPlayer = humanPlayer
        }

        invalidate() // notify android the view needs to be redrawn
    }


    /**
     * Resets the game: clears the board and the move history.
     * In PVE mode the human player's color is chosen at random,
     * and the AI moves first if it plays black.
     */
    fun reset() {
        // clear the whole board
        for (row in 0 until rows) {
            board[row].fill(0)
        }

        // in PVE mode, we randomly choose who moves first
        if (pveMode) {
            val randomColor = Random().nextBoolean()
            humanPlayer = if (randomColor) 1 else 2
            aiPlayer = if (humanPlayer == 1) 2 else 1

            // black moves first
            currentPlayer = if (humanPlayer == 1) humanPlayer else aiPlayer

            // make the AI move if the first move is the AI's
            if (currentPlayer == aiPlayer) {
                post {
                    makeAiMove()  // make the AI move
                }
            }
        } else {
            // PvP mode: black moves first
            currentPlayer = 1
        }
        finished = false
        currentPlayer = 1
        moveHistory.clear()
        invalidate()
    }

    /**
     * getAiPlayer - returns the AI player.
     * @return the AI player.
     */
    fun getAiPlayer(): Int {
        return aiPlayer
    }

    /**
     * getCols - returns the number of columns in the board.
     * @return the number of columns in the board.
     */
    fun getCols() = cols

    /**
     * getHumanPlayer - returns the human player.
     * @return the human player.
     */
    fun getHumanPlayer(): Int {
        return humanPlayer
    }

    /**
     * getRows - returns the number of rows in the board.
     * @return the number of rows in the board.
     */
    fun getRows() = rows


    /**
     * onDraw - Android calls this function to notify the view needs to be redrawn.
     * here we draw the background, grid, and pieces.
     */
    public override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)  // let's paint the background first
        drawGrid(canvas)        // draw the grid lines
        drawPieces(canvas)      // place all the pieces
    }


    /**
     * onSizeChanged - Android calls this function when the view size changes.
     * when the view size changes, we calculate the new cell size and grid margin.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // we calculate the cell size and the margin of grid lines using the size of the view
        val availableSize = min(width, height)
        val padding = availableSize * 0.85f
        cellSize = padding / max(rows, cols)
        gridMargin = gridPaint.strokeWidth * 2
    }


    /**
     * onTouchEvent - Android calls this function when a touch event occurs.
     * if the touched position is on the board and empty, we place the current player's piece there.
     * then we check if the game is over or not.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (finished) return false  // the game is over, no more moves

        if (event.action == MotionEvent.ACTION_DOWN) {
            // the touch position is shifted by half a cell so that it snaps to the nearest intersection
            val scaleFactor = 2f
            val start = (width - cellSize * (cols - 1)) / scaleFactor
            val colPos = (event.x - start + cellSize / scaleFactor) / cellSize
            val rowPos = (event.y - start + cellSize / scaleFactor) / cellSize

            if (colPos in 0f..cols.toFloat() && rowPos in 0f..rows.toFloat()) {
                val validRow = rowPos.toInt().coerceIn(0, rows - 1)
                val validCol = colPos.toInt().coerceIn(0, cols - 1)

                if (board[validRow][validCol] == 0) {
                    // place the piece
                    val stoneType = currentPlayer
                    board[validRow][validCol] = stoneType // place the piece on the board
                    moveHistory.add(Move(validRow, validCol, stoneType))

                    if (checkWin(validRow, validCol)) {
                        finished = true // stop the game if the game is over
                        showWinner()
                    } else if (isBoardFull()) {
                        // check if the board is full
                        finished = true
                        showDrawResult()
                    } else {
                        // switch the current player
                        currentPlayer = if (currentPlayer == 1) 2 else 1

                        // if it's PVE mode, the AI will move after the human move
                        if (pveMode && !finished) {
                            currentPlayer = aiPlayer  // it's the AI's turn
                            post {
                                makeAiMove()  // make the AI move
                            }
                        }
                    }
                    canUndo = true
                    invalidate()
                }
                return true
            }
            return false
        }
        return super.onTouchEvent(event)
    }

    /**
     * Takes back the last move.
     * In PVE mode the last two moves (the AI's and the human's) are removed and it is the human's turn again.
     * Only one undo is allowed until the next move is made.
     */
    fun undo() {
        // no undo available
        if (!canUndo) {
            Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT)
                .show()
            return
        }
        // check if there is a move to undo
        if (finished || moveHistory.isEmpty()) return

        if (pveMode) {
            if (moveHistory.size >= 2) {
                // remove the last two moves
                repeat(2) {
                    val lastMove = moveHistory.removeLast()
                    board[lastMove.row][lastMove.col] = 0 // reset the cell
                }
                currentPlayer = humanPlayer ;
            } else if (moveHistory.size == 1) {
                if (currentPlayer == humanPlayer) {
                    return
                } else {
                    val lastMove = moveHistory.removeLast()
                    board[lastMove.row][lastMove.col] = 0 // reset the cell
                    currentPlayer = aiPlayer ;
                }
            }
        } else {
            val lastMove = moveHistory.removeLast()
            board[lastMove.row][lastMove.col] = 0 // reset the cell
            currentPlayer = lastMove.player  // the player who made the last move goes again!
        }
        // only one undo until the next move
        canUndo = false
        invalidate()  // refresh the view
    }


    /**
     * setAiPlayer - sets the AI player.
     * @param player the AI player ID.
     */
    fun setAiPlayer(player: Int) {
        aiPlayer = player
    }


    /**
     * setCols - sets the number of columns in the board.
     * @param newCols the new number of columns.
     */
    fun setCols(newCols: Int) {
        cols = newCols.coerceAtLeast(5)  // Ensure at least 5 columns
        resetBoard()  // Reset the board with new dimensions
    }


    /**
     * setGameCallback - sets the game callback.
     * @param callback the game callback.
     */
    fun setGameCallback(callback: GameCallback) {
        gameCallback = callback
    }


    /**
     * setHumanPlayer - sets the human player.
     * @param player the human player ID.
     */
    fun setHumanPlayer(player: Int) {
        humanPlayer = player
    }


    /**
     * setMode - sets the game mode (PVE/PVP).
     * @param pveMode true for PVE mode, false for PVP mode.
     */
    fun setMode(pveMode: Boolean) {
        this.pveMode = pveMode
        reset()
    }


    /**
     * setRows - sets the number of rows in the board.
     * @param newRows the new number of rows.
     */
    fun setRows(newRows: Int) {
        rows = newRows.coerceAtLeast(5)  // Ensure at least 5 rows
        resetBoard()  // Reset the board with new dimensions
    }


    /**
     * showPveLoser - shows the PVE game dialog with the AI as winner.
     * If no move has been made yet, a toast is shown instead.
     */
    fun showPveLoser() {
        if (moveHistory.isNotEmpty()) {
            gameCallback?.let { callback ->
                val message = callback.getMessage()
                val dialog = StepFiveChessFinalPveDialog(context, 2,
                    message,
                    {
                        gameCallback?.onRestart()
                    },
                    {
                        gameCallback?.onQuit()
                    })
                dialog.show()
            }
        } else {
            Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_LONG)
                .show()
        }
    }


    /**
     * showPvpLoser - shows the PVP game dialog with the player who is not on turn as winner.
     * If no move has been made yet, a toast is shown instead.
     */
    fun showPvpLoser() {
        if (moveHistory.size > 0) {
            val message = gameCallback?.getMessage() ?: return
            val winner = if (currentPlayer == 1) 2 else 1
            gameCallback?.let { callback ->
                val dialog = StepFiveChessFinalPVPDialog(context,
                    winner,
                    message,
                    {
                        gameCallback?.onRestart()
                    },
                    {
                        gameCallback?.onQuit()
                    })
                dialog.show()
            }
        } else {
            Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_LONG)
                .show()
        }
    }


    /********************************************************************
     * Data class and interface used by the game logic and for communication with other components.
     ********************************************************************/

    data class Move(
        val row: Int,      // the row index of the move
        val col: Int,      // the column index of the move
        val player: Int    // the player (1 for black, 2 for white) who made the move
    )


    interface GameCallback {
        fun getMessage(): String

        fun onRestart()
        fun onQuit()
    }

    private fun drawPieces(canvas: Canvas) {
        // the radius of the piece is set to 40% of the size of the grid cell.
        val radius = cellSize * 0.4f
        // the same offset is used horizontally and vertically, as for the grid
        val offset = (width - cellSize * (cols - 1)) / 2

        for (i in 0..<rows) {
            for (j in 0..<cols) {
                if (board[i][j] != 0) {
                    val x = offset + j * cellSize
                    val y = offset + i * cellSize


                    piecePaint.setShadowLayer(
                        6f, 2f, 2f, if (board[i][j] == 1) Color.argb(100, 0, 0, 0) else Color.argb(80, 105, 105, 105)
                    )

                    piecePaint.color = if (board[i][j] == 1) Color.BLACK else Color.WHITE

                    canvas.drawCircle(x, y, radius, piecePaint)
                }
            }
        }
        piecePaint.clearShadowLayer() // clear the shadow layer
    }
}
