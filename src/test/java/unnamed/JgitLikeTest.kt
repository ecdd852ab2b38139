/*
 * Drives AddRemoteCommand, CommitCountFilter, the packet-line writer and header parser, the
 * tree-walk filters, StringDiff and the locale-scoped text bundles against a real JGit repository.
 * setUp creates a fresh temporary directory and initialises a repository in it before each test.
 * tearDown closes Git before deleting the directory, so tests share no repository state. The
 * commit helper makes n commits of the same file, each with new content.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import org.eclipse.jgit.api.Git
import org.eclipse.jgit.revwalk.RevWalk
import org.eclipse.jgit.transport.RemoteConfig
import org.eclipse.jgit.transport.URIish
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The git pieces of package unnamed, driven on a repository the test makes. */
class JgitLikeTest {
    private lateinit var dir: File
    private lateinit var git: Git

    @Before
    fun setUp() {
        dir = Files.createTempDirectory("p13git").toFile()
        git = Git.init().setDirectory(dir).call()
    }

    @After
    fun tearDown() {
        git.close()
        dir.deleteRecursively()
    }

    /**
     * Messages run from c0 to c(n-1), so the newest commit is c(n-1). Rewriting f.txt with v$i
     * each time makes every commit change the tree.
     */
    private fun commit(n: Int) = repeat(n) { i ->
        File(dir, "f.txt").writeText("v$i")
        git.add().addFilepattern("f.txt").call()
        git.commit().setMessage("c$i").setAuthor("a", "a@b").setCommitter("a", "a@b").call()
    }

    @Test
    fun addRemoteCommandWritesTheRemoteToTheConfig() {
        val command = AddRemoteCommand(git.repository).setRemoteName("up").setUri(URIish("https://host.invalid/r.git"))
        val rc = command.call()
        // Reads the remote back from the repository config, so the check covers what was saved,
        // not only the returned object.
        val saved = RemoteConfig(git.repository.config, "up")
        assertEquals(listOf(URIish("https://host.invalid/r.git")), saved.urIs)
        // The command gives the remote a forced fetch refspec mapping every branch under
        // refs/remotes/up.
        assertEquals("+refs/heads/*:refs/remotes/up/*", saved.fetchRefSpecs.single().toString())
        assertEquals(rc.name, saved.name)
    }

    @Test
    fun commitCountFilterStopsTheWalkAtTheLimit() {
        commit(3)
        RevWalk(git.repository).use { walk ->
            walk.markStart(walk.parseCommit(git.repository.resolve("HEAD")))
            // Walking from HEAD after three commits, a limit of 2 keeps the newest two, c2 then
            // c1, and ends the walk.
            walk.revFilter = CommitCountFilter.create(2)
            assertEquals(listOf("c2", "c1"), walk.map { it.shortMessage })
        }
        assertTrue(runCatching { CommitCountFilter.create(-1) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun packetLinesAreFramedAndHeadersSplit() {
        val out = ByteArrayOutputStream()
        val writer = PacketLineWriter(out)
        writer.writeString("want x\n")
        writer.writeFlushPkt()
        // The four-digit hex prefix counts itself: 4 bytes plus the 7 of "want x\n" make 11, or
        // 000b. The flush packet is the bare 0000.
        assertEquals("000bwant x\n0000", out.toString("UTF-8"))

        val ref = "0".repeat(40) + " HEAD"
        // Capabilities follow the ref line, separated by spaces. The agent= entry is taken out
        // into agent and left out of the capability set.
        val header = PktLineHeader.parse("$ref side-band-64k agent=git/2.40 ofs-delta")
        assertEquals(ref, header.refLine)
        assertEquals(setOf("side-band-64k", "ofs-delta"), header.capabilities)
        assertEquals("git/2.40", header.agent)
        val bare = PktLineHeader.parse(ref)
        assertNull(bare.agent)
        assertTrue(bare.capabilities.isEmpty())
        // anything after the ref line must start with a space
        assertTrue(runCatching { PktLineHeader.parse(ref + "x") }.exceptionOrNull() is org.eclipse.jgit.errors.PackProtocolException)
    }

    @Test
    fun treeFiltersNegateAndStringsDiffCompactly() {
        commit(2)
        val repo = git.repository
        org.eclipse.jgit.treewalk.TreeWalk(repo).use { walk ->
            walk.addTree(repo.resolve("HEAD~1^{tree}"))
            walk.addTree(repo.resolve("HEAD^{tree}"))
            walk.next()
            assertTrue(TreeWalkFilter.ANY_DIFF.include(walk))
            val same = TreeWalkFilter.ANY_DIFF.negate()
            assertTrue(!same.include(walk))
            // Negating the negation gives back the same ANY_DIFF instance, not a new wrapper.
            assertSame(TreeWalkFilter.ANY_DIFF, same.negate())
        }
        // Context 1 keeps one shared character on each side of the differing part, marks that part
        // in brackets and replaces the trimmed common prefix and suffix with "...".
        assertEquals("m expected:<...b[c]d...> but was:<...b[x]d...>", StringDiff(1, "aaabcdeee", "aaabxdeee").format("m"))
    }

    @Test
    fun textBundlesAreKeptPerLocale() {
        // Instances are kept per locale: the same locale returns the same object and a new locale
        // a different one. clearCurrent resets the setting so later code does not inherit German.
        LocaleScopedProvider.setLocale(java.util.Locale.ROOT)
        val first = StringConfig.getInstance()
        assertSame(first, StringConfig.getInstance())
        LocaleScopedProvider.setLocale(java.util.Locale.GERMAN)
        assertTrue(first !== StringConfig.getInstance())
        LocaleScopedProvider.clearCurrent()
    }
}
