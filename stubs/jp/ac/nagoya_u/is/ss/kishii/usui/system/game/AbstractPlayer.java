// Stand-in for the game framework, which is not in this repository: what every player extends.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

public abstract class AbstractPlayer {
	private final PlayerInfo myPlayerInfo;
	private GameInfo gameInfo;

	public AbstractPlayer(String playerName) {
		myPlayerInfo = new PlayerInfo(playerName);
	}

	public abstract void initialize();

	public abstract Action doMyTurn();

	public abstract void inputResult();

	/** The game hands the player this turn's boards before it asks for a move. */
	public void setGameInfo(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	public GameInfo getGameInfo() {
		return gameInfo;
	}

	public PlayerInfo getMyPlayerInfo() {
		return myPlayerInfo;
	}

	public Board getMyBoard() {
		return gameInfo.getBoard(myPlayerInfo);
	}

	public Board getEnemyBoard() {
		return gameInfo.getEnemyBoard(myPlayerInfo);
	}
}
