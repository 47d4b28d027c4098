/*
 * Runs TaskDaoImpl against the Room database built by AppDatabase, which is reset before each test
 * so no rows carry over. Each DAO call returns a Maybe that is subscribed on the io scheduler and
 * blocked on. The tests cover insert conflicts, nullable embedded parts, the counts returned by
 * updates and deletes, and lookups by id, status and page.
 */
package app.task.room;

import app.support.TestSupport;
import app.task.core.TaskSize;
import app.task.core.info.TaskInfo;
import app.task.core.status.TaskStatus;

import cn.belvetro.demo.sedentary.data.AppDatabase;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TaskDaoImplTest {
    private TaskDaoImpl dao;

    @Before
    public void setUp() throws Exception {
        // Closes and clears the database singleton so that AppDatabase.get builds a fresh one.
        TestSupport.resetSingletons();
        dao = new TaskDaoImpl(AppDatabase.get(RuntimeEnvironment.getApplication()));
    }

    /** Room refuses the main thread, which is the test's thread. */
    private static <T> T run(Maybe<T> call) {
        return call.subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Derives every field from id, so record(3, ...) gets url ".../3", name "task3", sizes 30 and
     * 300, and chunked false because 3 is odd; equal ids give equal task data.
     */
    private static TaskRecord record(int id, TaskStatus status, String extraInfo) {
        return new TaskRecord(id, new TaskInfo("http://example.test/" + id, "task" + id, id + ".zip", "/downloads", extraInfo),
                status, new TaskSize(10L * id, 100L * id, id % 2 == 0), false);
    }

    private static List<Integer> ids(List<TaskRecord> records) {
        List<Integer> ids = new ArrayList<>();
        for (TaskRecord record : records) {
            ids.add(record.getId());
        }
        // Sorted so the assertions do not depend on the order in which rows come back.
        ids.sort(null);
        return ids;
    }

    @Test
    public void recordIsStoredReadUpdatedAndDeleted() {
        assertEquals(1L, (long) run(dao.insert(record(1, TaskStatus.STARTED, "a"))));
        // A second insert with an existing id is expected to return -1 and leave the first row
        // unchanged, as the STARTED status read below shows.
        assertEquals(-1L, (long) run(dao.insert(record(1, TaskStatus.FAILED, "b"))));
        TaskRecord stored = run(dao.get(1));
        assertEquals(TaskStatus.STARTED, stored.getStatus());
        assertEquals("http://example.test/1", stored.getTaskInfo().getUrl());
        assertEquals("a", stored.getTaskInfo().getExtraInfo());
        // Record 1's total size is 100 times its id, and 1 is odd, so it is not chunked.
        assertEquals(100L, stored.getTaskSize().getTotalSize());
        assertFalse(stored.getTaskSize().isChunked());

        // Null task info and a null size must read back as null, not as empty objects.
        run(dao.insert(new TaskRecord(2, null, TaskStatus.PAUSED, null, true)));
        TaskRecord bare = run(dao.get(2));
        assertNull(bare.getTaskInfo());
        assertNull(bare.getTaskSize());
        assertTrue(bare.isAbnormalExit());

        assertEquals(1, (int) run(dao.update(record(1, TaskStatus.COMPLETED, "a"))));
        assertEquals(0, (int) run(dao.update(record(9, TaskStatus.COMPLETED, "a"))));
        assertEquals(TaskStatus.COMPLETED, run(dao.get(1)).getStatus());
        // A batch update counts only rows that exist: ids 1 and 2 match and 9 does not, giving 2.
        assertEquals(2, (int) run(dao.update(Arrays.asList(record(1, TaskStatus.DOWNLOADING, "a"),
                record(2, TaskStatus.DOWNLOADING, null), record(9, TaskStatus.DOWNLOADING, null)))));
        // Updating only the extra info leaves the other task info fields as stored, which the name
        // check below confirms.
        assertEquals(1, (int) run(dao.update(1, "new extra")));
        assertEquals(0, (int) run(dao.update(9, "new extra")));
        assertEquals("new extra", run(dao.get(1)).getTaskInfo().getExtraInfo());
        assertEquals("task1", run(dao.get(1)).getTaskInfo().getTaskName());

        assertEquals(1, (int) run(dao.delete(record(1, TaskStatus.NORMAL, null))));
        // Deleting the same record again matches no row and returns 0.
        assertEquals(0, (int) run(dao.delete(record(1, TaskStatus.NORMAL, null))));
        assertNull(run(dao.get(1)));
    }

    @Test
    public void queriesByIdsStatusAndPage() {
        TaskStatus[] statuses = TaskStatus.values();
        for (int id = 1; id <= 5; id++) {
            // Takes statuses 1 to 5 in enum order, one per id, so each id has its own status; this
            // needs at least six constants.
            run(dao.insert(record(id, statuses[id], null)));
        }
        for (TaskStatus status : statuses) {
            // The converter round trip must hold for every constant, so that any stored status
            // reads back unchanged.
            assertEquals(status, new StatusConverter().toStatus(new StatusConverter().toInt(status)));
        }
        // The missing id 9 is skipped rather than failing the query.
        assertEquals(Arrays.asList(2, 4), ids(run(dao.get(2, 4, 9))));
        assertEquals(5, run(dao.getAll()).size());
        assertEquals(Arrays.asList(1, 3), ids(run(dao.getAllWithStatus(statuses[1], statuses[3]))));

        List<Integer> paged = new ArrayList<>();
        // Offsets 0, 2 and 4 with a limit of 2 give pages of 2, 2 and 1 rows, which together must
        // cover all five ids exactly once.
        for (int offset = 0; offset < 5; offset += 2) {
            List<TaskRecord> page = run(dao.page(offset, 2));
            assertEquals(offset < 4 ? 2 : 1, page.size());
            paged.addAll(ids(page));
        }
        paged.sort(null);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), paged);
        // Statuses 1 to 3 belong to ids 1, 2 and 3; the first page holds two of them, and offset 2
        // leaves only id 3.
        assertEquals(2, run(dao.pageWithStatus(0, 2, statuses[1], statuses[2], statuses[3])).size());
        assertEquals(Arrays.asList(3), ids(run(dao.pageWithStatus(2, 2, statuses[1], statuses[2], statuses[3]))));
    }
}
