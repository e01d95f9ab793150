package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeInfoParseTest {
	@Test
	public void homeConfigurationIsReadWithItsActions() throws Exception {
		HomeInfo home = new HomeInfo(new JsonWrapper("{\"Items\":[{\"ZID\":1,\"ZName\":\"News\",\"ActionItems\":[{\"ActionID\":101,\"ActionType\":1,\"UIControl\":5}]}]}"));
		ActionInfo action = (ActionInfo) ((ZoneInfo) home.items.get(0)).actionItems.get(0);
		assertEquals(101, action.actionId);
		assertEquals(5, action.uiControl);
	}
}
