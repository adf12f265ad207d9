/*
 * Runs the repository against an in-memory Room database and a local HTTP server, so DAO query
 * rules and the network fetch are tested together. The server records each request and answers
 * with whatever body and status a test last set. The API client comes from the app's own AppModule
 * providers, and a system property points it at the server. Exercise fetches go through
 * ChestViewModel on a test-owned coroutine scope, and a helper waits until the fetch's coroutine
 * ends and its main-thread post has run.
 */
package com.welralio.upperbodyworkout.chestfitness.repositories

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import com.welralio.upperbodyworkout.chestfitness.di.AppModule
import com.welralio.upperbodyworkout.chestfitness.retrofit.ChestApi
import com.welralio.upperbodyworkout.chestfitness.retrofit.Exercise
import com.welralio.upperbodyworkout.chestfitness.room.DayEntity
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseDatabase
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.room.HistoryEntity
import com.welralio.upperbodyworkout.chestfitness.room.HistoryExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.room.Reminder
import com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ApplicationRepositoryTest {

    private lateinit var db: ExerciseDatabase
    private lateinit var server: HttpServer
    private lateinit var repository: ApplicationRepository
    /**
     * Each entry holds a request's URI and its token and Accept headers, so a test can check what
     * the client sent.
     */
    private val requests = mutableListOf<String>()
    /**
     * These are the body and status the handler returns; a test changes them between fetches.
     */
    private var answer = ""
    private var status = 200

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which is then read back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += "${exchange.requestURI} token=${exchange.requestHeaders.getFirst("token")} accept=${exchange.requestHeaders.getFirst("Accept")}"
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // This property has to be set before provideRetrofit runs below, because the client is
        // built against it.
        System.setProperty("chest.api.url", "http://127.0.0.1:${server.address.port}/api/")
        // Main-thread queries are allowed because the suspend and Flow calls here run inside
        // runBlocking on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ExerciseDatabase::class.java)
            .allowMainThreadQueries().build()
        val api = AppModule.provideChestApi(AppModule.provideRetrofit(AppModule.provideOkHttpClient()))
        repository = ApplicationRepository(api, db.exerciseDao())
    }

    @After
    fun tearDown() {
        db.close()
        server.stop(0)
    }

    private fun exercise(id: Int, favorite: Int) =
        ExerciseEntity("description $id", 30, id, "Exercise $id", "url$id", "", 0, favorite)

    @Test
    fun queriesKeepTheirRules() = runBlocking {
        repository.insertExercise(exercise(1, 1))
        repository.insertExercise(exercise(2, 0))
        assertEquals(listOf(1), repository.getFavoriteExercises().first().map { it.exerciseId })

        repository.insertDay(DayEntity(18, "", 1, 1, 1, 7, ""))
        repository.insertDay(DayEntity(18, "", 2, 2, 8, 14, ""))
        // Each query day is matched against a row's range: 10 falls in 8 to 14, so row 2 is
        // returned; 7 is the end of 1 to 7, so the bounds are inclusive; 30 is in no range, so the
        // result is empty.
        assertEquals(listOf(2), repository.getDay(10, 10).first().map { it.exRelationId })
        assertEquals(listOf(1), repository.getDay(7, 7).first().map { it.exRelationId })
        assertTrue(repository.getDay(30, 30).first().isEmpty())

        repository.insertHistory(HistoryEntity("17-12-2026", 60, 5, 1))
        repository.insertHistory(HistoryEntity("7-12-2026", 30, 2, 1))
        // The date must match exactly: "7-12-2026" is not returned for "17-12-2026", even though
        // it is that date's suffix.
        assertEquals(listOf(60), repository.getHistory("17-12-2026").map { it.exerciseTime })

        repository.insertReminder(Reminder("a", "10:00", "17-12-2026", 1, id = 1))
        repository.insertReminder(Reminder("b", "11:00", "17-12-2026", 2, id = 2))
        // Deletion is by id, so only the row with id 1 goes and "b" remains.
        repository.deleteReminder(1)
        assertEquals(listOf("b"), repository.getReminders().first().map { it.description })
    }

    @Test
    fun historyRowsSurviveSavingTheirExerciseAgain() = runBlocking {
        repository.insertExercise(exercise(3, 0))
        repository.insertHistoryExercise(HistoryExerciseEntity("17-12-2026", "d", 30, 3, "Exercise 3", "url3", "", 0, 0))
        // Saving exercise 3 again, now as a favorite, replaces its row; the history row saved for
        // it on that date must still be there afterwards.
        repository.insertExercise(exercise(3, 1))
        assertEquals(1, repository.getHistoryExercises("17-12-2026").first().size)
        assertTrue(repository.getHistoryExercises("16-12-2026").first().isEmpty())
    }

    /** Runs one fetch to its end: the scope's coroutine finishes only after its post on the main thread. */
    private fun fetch(viewModel: ChestViewModel, scope: CoroutineScope): List<Exercise>? {
        viewModel.getExerciseList()
        val end = System.currentTimeMillis() + 15_000
        // A fetch counts as running while any child of the scope's job is active; the main looper
        // is idled in between, so a coroutine waiting on the main thread can finish. After 15
        // seconds of real time the loop gives up.
        while (scope.coroutineContext[Job]!!.children.any { it.isActive } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // This last idle delivers a value that was posted just as the coroutine ended.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.getFetchedExerciseList().value
    }

    @Test
    fun exerciseListPostsOnlyNonEmptyAnswers() {
        // The token set here is what the server must see in the token header.
        ChestApi.TOKEN = "secret"
        // A SupervisorJob keeps the scope usable after a child fails, so the 500 fetch below
        // cannot cancel the scope for later fetches.
        val scope = CoroutineScope(SupervisorJob())
        val viewModel = ChestViewModel(repository, scope)
        answer = """{"data":[{"days":[],"ex_description":"d","ex_duration":30,"ex_id":5,"ex_title":"Push-up","video_url_path":"v"}],"message":"ok","success":1}"""
        assertEquals(listOf(5), fetch(viewModel, scope)?.map { it.exerciseId })
        // The answer is read as JSON, so JSON is what the request asks for.
        assertEquals("/api/exercises/?cat_id=18 token=secret accept=application/json", requests.last())

        answer = """{"data":[],"message":"none","success":1}"""
        // An empty data array is not posted, so the list fetched first (id 5) stays.
        assertEquals(listOf(5), fetch(viewModel, scope)?.map { it.exerciseId })

        status = 500
        answer = "error"
        // A 500 answer with a body that is not JSON also leaves the list unchanged.
        assertEquals(listOf(5), fetch(viewModel, scope)?.map { it.exerciseId })
        // Three requests in total show that each of the three fetches reached the server once, so
        // the unchanged list did not come from a skipped request.
        assertEquals(3, requests.size)
    }
}
